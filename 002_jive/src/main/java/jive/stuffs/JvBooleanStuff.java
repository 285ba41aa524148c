/*
 * Combines two boolean inputs received through data item adapters and publishes the result as a
 * named output item. Setting an input name retargets its adapter. When an adapter reports a
 * change, the matching input is cached in inOne or inTwo and flush recomputes. A result is
 * published only once both cached inputs are Boolean and the operation is AND, OR or XOR. All
 * state is transient and is written by hand in writeObject, then read back in the same order by
 * readObject.
 */
package jive.stuffs;

import java.io.Serializable;

import jive.awt2D.JvStuff;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.JvImmediateAccess;

public class JvBooleanStuff extends JvStuff implements Serializable {

	static final long serialVersionUID = 6700139003965990888L;

	private transient JvBooleanOperation fieldOperation = new JvBooleanOperation(JvBooleanOperation.NONE);

	private static final String base = "boolean";

	/**
	 * Shared across instances, so each new stuff gets a distinct default name: boolean0, boolean1
	 * and so on.
	 */
	private static int nameCounter = 0;

	protected transient Object inOne = null;

	protected transient Object inTwo = null;

	protected transient String fieldInputValueOne = "";

	protected transient JvDataItemAdapter da_inputValueOne = new JvDataItemAdapter(this.fieldInputValueOne, this);

	protected transient String fieldInputValueTwo = "";

	protected transient JvDataItemAdapter da_inputValueTwo = new JvDataItemAdapter(this.fieldInputValueTwo, this);

	protected transient JvImmediateAccess di_outputValue = new JvImmediateAccess("value", this, new Boolean(false), true,
			"outputValue");

	public JvBooleanStuff() {
		super();
		this.fieldName = base + JvBooleanStuff.nameCounter++;
	}

	protected void dataItemAdaptersInit(JvDataItemAdapters result) {

		super.dataItemAdaptersInit(result);

		result.add(da_inputValueOne);
		result.add(da_inputValueTwo);
	}

	protected void dataItemsInit(JvDataItems result) {

		super.dataItemsInit(result);

		result.add(di_outputValue);
	}

	private void flush() {

		// Nothing is published until both inputs have arrived as Boolean. A non-Boolean value on
		// either side suppresses output.
		if (inOne instanceof Boolean && inTwo instanceof Boolean) {

			boolean one = ((Boolean) inOne).booleanValue();
			boolean two = ((Boolean) inTwo).booleanValue();

			boolean result = false;

			switch (fieldOperation.getValue()) {
			case JvBooleanOperation.AND:
				result = one && two;
				break;
			case JvBooleanOperation.OR:
				result = one || two;
				break;
			case JvBooleanOperation.XOR:
				// Maps each operand to 0 or 1 and XORs the ints. For true and false, 1 ^ 0 = 1, so
				// the result is true; equal operands give 0 and the result stays false.
				int o, t;

				if (one)
					o = 1;
				else
					o = 0;

				if (two)
					t = 1;
				else
					t = 0;

				if ((o ^ t) == 1)
					result = true;

				break;
			// NONE, the initial operation, ends here without publishing, so the output item keeps
			// its last value.
			default:
				return;
			}

			dataItems.setValue(di_outputValue.getName(), new Boolean(result));

		}

	}

	public String getInputValueOne() {
		return fieldInputValueOne;
	}

	public String getInputValueTwo() {
		return fieldInputValueTwo;
	}

	public JvBooleanOperation getOperation() {
		return fieldOperation;
	}

	public String getOutputValue() {
		return di_outputValue.getName();
	}

	/**
	 * Both names are tested, so a source matching both updates both inputs and flushes twice.
	 * Being synchronized keeps one change's caching and flush from interleaving with another's.
	 */
	public synchronized void onAdapterValueChanged(JvDataItemAdapter source) {

		if (source.getAsImmediateAccess(fieldInputValueOne) != null) {

			inOne = source.getAsImmediateAccess(fieldInputValueOne).getValueAsObject();

			flush();
		}

		if (source.getAsImmediateAccess(fieldInputValueTwo) != null) {

			inTwo = source.getAsImmediateAccess(fieldInputValueTwo).getValueAsObject();

			flush();
		}

	}

	/**
	 * Fields must be read in exactly the order writeObject writes them. inOne and inTwo are not
	 * stored, so after reading they stay null, and no result is published until both inputs arrive
	 * again.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		fieldOperation = (JvBooleanOperation) in.readObject();
		fieldInputValueOne = in.readUTF();
		da_inputValueOne = (JvDataItemAdapter) in.readObject();
		fieldInputValueTwo = in.readUTF();
		da_inputValueTwo = (JvDataItemAdapter) in.readObject();

		di_outputValue = (JvImmediateAccess) in.readObject();
	}

	public void setInputValueOne(String inOne) {

		String ov = fieldInputValueOne;
		fieldInputValueOne = inOne;
		firePropertyChange("inputValueOne", ov, fieldInputValueOne);
		da_inputValueOne.setItemName(fieldInputValueOne);
	}

	public void setInputValueTwo(String inTwo) {

		String ov = fieldInputValueTwo;
		fieldInputValueTwo = inTwo;
		firePropertyChange("inputValueTwo", ov, fieldInputValueTwo);
		da_inputValueTwo.setItemName(fieldInputValueTwo);
	}

	public void setOperation(JvBooleanOperation operation) {

		JvBooleanOperation ov = fieldOperation;
		fieldOperation = operation;
		firePropertyChange("operation", ov, fieldOperation);
	}

	public void setOutputValue(String value) {

		String ov = di_outputValue.getName();
		di_outputValue.setName(value);
		firePropertyChange("outputValue", ov, value);
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeObject(fieldOperation);
		out.writeUTF(fieldInputValueOne);
		out.writeObject(da_inputValueOne);
		out.writeUTF(fieldInputValueTwo);
		out.writeObject(da_inputValueTwo);

		out.writeObject(di_outputValue);
	}

}
