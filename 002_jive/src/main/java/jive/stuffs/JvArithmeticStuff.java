package jive.stuffs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

/**
 * The JvArithmeticStuff implements arithmetic operation between
 * two values.
 *
 */
public class JvArithmeticStuff extends JvStuff implements Serializable {
	/**
	 * Used for serialization
	 * @custom.derived no
	 */
	static final long serialVersionUID = 6700139003965990777L;
	private static final String BASE = "arithmetic";
	private static int nameCounter = 0;

	/**
	 * All state here is transient and is carried by writeObject and readObject instead.
	 */
	private transient String inputLeft = "";
	protected transient JvDataItemAdapter da_inputLeft = new JvDataItemAdapter(inputLeft, this);

	private transient String inputRight = "";
	protected transient JvDataItemAdapter da_inputRight = new JvDataItemAdapter(inputRight, this);

	protected transient JvImmediateAccess di_outputValue =
		new JvImmediateAccess("value", this, new Double(0.0), true, "outputValue");

	private transient double left = 0.0;
	private transient double right = 0.0;
	private transient double value = 0.0;

	/**
	* Identifies the arithmetic operation to be performed
	 */
	private transient JvArithmeticOperation operation = new JvArithmeticOperation(JvArithmeticOperation.PLUS);

	/**
	 * JvArithmeticStuff constructor
	 */
	public JvArithmeticStuff() {
		super();
		// Each new instance takes the next value of the shared counter, giving "arithmetic0",
		// "arithmetic1" and so on.
		fieldName = BASE + nameCounter++;
	}
	/**
	 * Initializes the dataItemAdapters.
	 * <p>
	 * @param anAdapters jive.infobus.JvDataItemAdapters
	 */
	protected void dataItemAdaptersInit(JvDataItemAdapters anAdapters) {
		super.dataItemAdaptersInit(anAdapters);
		// IMPORTANT : use da_<adapterName>
		anAdapters.add(da_inputLeft);
		anAdapters.add(da_inputRight);

	}
	/**
	 * Initializes the dataItems. To be overridden by the final component
	 * <p>
	 * @param anItems jive.infobus.JvDataItems
	 */
	protected void dataItemsInit(JvDataItems anItems) {
		super.dataItemsInit(anItems);
		anItems.add(di_outputValue);
	}
	/**
	 * flush
	 * called when the stuff has to update the output values
	 */
	private void flush() {

		// computes the value here
		value = 0.0;

		// Example with left 6 and right 4: PLUS gives 10, MINUS 2, MULT 24, DIV 1.5. Division by
		// zero throws nothing: 1/0 gives Infinity and 0/0 gives NaN. NONE gives 0. The result is
		// then published under the output item's current name.
		switch (operation.getValue()) {
			case JvArithmeticOperation.PLUS :
				value = left + right;
				break;
			case JvArithmeticOperation.MINUS :
				value = left - right;
				break;
			case JvArithmeticOperation.MULT :
				value = left * right;
				break;
			case JvArithmeticOperation.DIV :
				value = left / right;
				break;
			default :
				value = 0;
		}
		// then updates the outputs here
		dataItems.setValue(di_outputValue.getName(), new Double(value));
	}
	/**
	* Gets the value of inputLeft
	 * @return java.lang.String
	 * @custom:preserve set
	 */
	public String getInputLeft() {
		return inputLeft;
	}
	/**
	* Gets the value of inputRight
	 * @return java.lang.String
	 * @custom:preserve set
	 */
	public String getInputRight() {
		return inputRight;
	}
	/**
	* Gets the value of left
	 * @return double
	 */
	public double getLeft() {
		return this.left;
	}
	/**
	* Gets the value of operation
	 * @return jive.stuffs.JvArithmeticOperation
	 * @custom:preserve set
	 */
	public JvArithmeticOperation getOperation() {
		return operation;
	}
	/**
	* Gets the value of outputValue
	 * @return java.lang.String
	 * @custom:preserve set
	 */
	public String getOutputValue() {
		return di_outputValue.getName();
	}
	/**
	* Gets the value of right
	 * @return double
	 */
	public double getRight() {
		return this.right;
	}
	/**
	 * Gets the result of the operation.
	 */
	public double getValue() {
		return value;
	}
	/**
	 * This stuff will be notified each time a dataItem value has changed
	 * and the stuff is a dataItemAdapter for that item.
	 * <p>
	 * @param anAdapter jive.infobus.JvDataItemAdapter
	 */
	/* -- NOTE the synchronized !!! -- */
	public synchronized void onAdapterValueChanged(JvDataItemAdapter anAdapter) {
		// Synchronized so that two adapters cannot interleave operand updates and flush. Values
		// other than Double are ignored. If inputLeft and inputRight name the same item, both
		// operands take its value and the result is computed twice.
		if(anAdapter.getAsImmediateAccess(inputLeft) != null)
		{
			Object ob = anAdapter.getAsImmediateAccess(inputLeft).getValueAsObject();
			if(ob instanceof Double)
				setLeft(((Double)ob).doubleValue());
		}
		if(anAdapter.getAsImmediateAccess(inputRight) != null)
		{
			Object ob = anAdapter.getAsImmediateAccess(inputRight).getValueAsObject();
			if(ob instanceof Double)
				setRight(((Double)ob).doubleValue());
		}
	}
	/* -- serialization -- */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {

		/**
		* The following order must be kept !
		*/
		operation = (JvArithmeticOperation) stream.readObject();
		// This must mirror writeObject field by field. value appears twice in the stream, at the
		// fourth and ninth position, and the second read is the one kept.
		left = stream.readDouble();
		right = stream.readDouble();
		value = stream.readDouble();

		inputLeft = stream.readUTF();
		da_inputLeft = (JvDataItemAdapter) stream.readObject();
		inputRight = stream.readUTF();
		da_inputRight = (JvDataItemAdapter) stream.readObject();
		value = stream.readDouble();
		di_outputValue = (JvImmediateAccess) stream.readObject();

	}
	/**
	* Sets the value of inputLeft
	 * @param aInputLeft java.lang.String
	 * @custom:preserve set
	 */
	public void setInputLeft(String aInputLeft) {
		String inputLeftTemp = this.inputLeft;
		this.inputLeft = aInputLeft;
		firePropertyChange("inputLeft", inputLeftTemp, aInputLeft);

		// Rebinds the adapter so that later notifications for the new item name reach
		// onAdapterValueChanged.
		da_inputLeft.setItemName(inputLeft);

	}
	/**
	* Sets the value of inputRight
	 * @param aInputRight java.lang.String
	 * @custom:preserve set
	 */
	public void setInputRight(String aInputRight) {
		String inputRightTemp = this.inputRight;
		this.inputRight = aInputRight;
		firePropertyChange("inputRight", inputRightTemp, aInputRight);

		da_inputRight.setItemName(inputRight);
	}
	/**
	* Sets the value of left
	 * @param aLeft double
	 */
	public void setLeft(double aLeft) {
		double leftTemp = this.left;
		this.left = aLeft;
		// The event fires before flush, so listeners see the new operand while value still holds
		// the previous result.
		firePropertyChange("left", new Double(leftTemp), new Double(aLeft));
		flush();
	}
	/**
	* Sets the value of operation
	 * @param aOperation jive.stuffs.JvArithmeticOperation
	 * @custom:preserve set
	 */
	public void setOperation(JvArithmeticOperation aOperation) {
		JvArithmeticOperation operationTemp = this.operation;
		this.operation = aOperation;
		// A null operation is stored and its event fired before flush throws NullPointerException.
		firePropertyChange("operation", operationTemp, aOperation);
		flush();
	}
	/**
	* Sets the value of outputValue
	 * @param aOutputValue java.lang.String
	 * @custom:preserve set
	 */
	public void setOutputValue(String aOutputValue) {
		String outputValueTemp = di_outputValue.getName();
		// Only the item is renamed. Nothing is published under the new name until the next operand
		// or operation change.
		di_outputValue.setName(aOutputValue);
		firePropertyChange("outputValue", outputValueTemp, aOutputValue);
	}
	/**
	* Sets the value of right
	 * @param aRight double
	 */
	public void setRight(double aRight) {
		double rightTemp = this.right;
		this.right = aRight;
		firePropertyChange("right", new Double(rightTemp), new Double(aRight));
		flush();
	}

	/**
	 * The write order here is the contract with readObject, and any change must be made in both.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {

		stream.writeObject(operation);
		stream.writeDouble(left);
		stream.writeDouble(right);
		stream.writeDouble(value);

		stream.writeUTF(inputLeft);
		stream.writeObject(da_inputLeft);
		stream.writeUTF(inputRight);
		stream.writeObject(da_inputRight);
		stream.writeDouble(value);
		stream.writeObject(di_outputValue);
	}
}
