/*
 * Shows the producers and consumers of one bus in two lists. Pressing the button moves the inner
 * bus monitor onto the bus named in the text field; the monitor fires a change event whenever its
 * producer or consumer list changes, and stateChanged then rebuilds both lists from the monitor.
 * Child components are built lazily by their getters and placed at fixed pixel positions.
 */
package jive.studio2D;

import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jive.awt.JvButton;
import jive.awt.JvPanel;
import jive.awt.event.JvChangeEvent;
import jive.awt.event.JvChangeListener;
import jive.infobus.JvConsumers;
import jive.infobus.JvProducers;
import jive.infobus.iJvDataConsumer;
import jive.infobus.iJvDataProducer;

/**
* Panel listing the producers and consumers of an InfoBus.
*/
public class JvMonitor extends JvPanel implements ActionListener, JvChangeListener {
	/**
	 * Created in initialize with this panel registered as its change listener.
	 */
	JvInfoBusMonitor monitor;
	private TextField ivjBusNameEDT = null;
	private List ivjConsLST = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private List ivjProdLST = null;
	private JvButton ivjSetBusNameBTN = null;
/**
 * JvMonitor constructor.
 */
public JvMonitor() {
	super();
	initialize();
}
/**
 * Return the BusNameEDT property value.
 * @return java.awt.TextField
 */
private TextField getBusNameEDT() {
	// Built once and cached; if construction throws, handleException prints the error and the
	// getter may return a partly set up or null field.
	if (ivjBusNameEDT == null) {
		try {
			ivjBusNameEDT = new java.awt.TextField();
			ivjBusNameEDT.setName("BusNameEDT");
			// Spans the top row, leaving room for the button at x 376 inside the 484 by 280 panel.
			ivjBusNameEDT.setBounds(11, 13, 357, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBusNameEDT;
}
/**
 * Return the ConsLST property value.
 * @return java.awt.List
 */
private List getConsLST() {
	if (ivjConsLST == null) {
		try {
			ivjConsLST = new java.awt.List();
			ivjConsLST.setName("ConsLST");
			ivjConsLST.setBounds(255, 66, 221, 208);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConsLST;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setAlignment(java.awt.Label.CENTER);
			ivjLabel1.setText("Producers");
			ivjLabel1.setBounds(12, 40, 237, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setAlignment(java.awt.Label.CENTER);
			ivjLabel2.setText("Consumers");
			ivjLabel2.setBounds(254, 40, 223, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the ProdLST property value.
 * @return java.awt.List
 */
private List getProdLST() {
	if (ivjProdLST == null) {
		try {
			ivjProdLST = new java.awt.List();
			ivjProdLST.setName("ProdLST");
			// The producer list takes the left column; the consumer list mirrors it on the right
			// from x 255.
			ivjProdLST.setBounds(13, 66, 236, 208);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjProdLST;
}
/**
 * Return the SetBusNameBTN property value.
 * @return jive.awt.JvButton
 */
private JvButton getSetBusNameBTN() {
	if (ivjSetBusNameBTN == null) {
		try {
			ivjSetBusNameBTN = new jive.awt.JvButton();
			ivjSetBusNameBTN.setName("SetBusNameBTN");
			ivjSetBusNameBTN.setBounds(376, 11, 101, 23);
			ivjSetBusNameBTN.setLabel("Set Bus Name");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetBusNameBTN;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Errors are printed rather than rethrown, so initialization carries on with the remaining
	// components.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.getSetBusNameBTN().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
		monitor = new JvInfoBusMonitor();
		monitor.addChangeListener(this);
		setName("JvMonitor");
		setSize(484, 280);
		// Each getter is called twice here; the second call returns the cached instance, and the
		// component's name is used as its add constraint.
		add(getBusNameEDT(), getBusNameEDT().getName());
		add(getProdLST(), getProdLST().getName());
		add(getSetBusNameBTN(), getSetBusNameBTN().getName());
		add(getConsLST(), getConsLST().getName());
		add(getLabel1(), getLabel1().getName());
		add(getLabel2(), getLabel2().getName());
		// Wired last, after the button has been added to the panel.
		initConnections();
}
/**
 * Reconnects the monitor to the bus name entered in the text field.
 */
protected void onAction(ActionEvent e) {
	// The bus name is changed between removeNotify and addNotify, so the monitor is detached while
	// its name changes and then attached again under the new one; an empty field passes an empty
	// name.
	if(e.getSource() == getSetBusNameBTN()){
		monitor.removeNotify();
		monitor.setInfoBusName(getBusNameEDT().getText());
		monitor.addNotify();
	}
}
/**
 * Refreshes the producer and consumer lists.
 */
public void stateChanged(JvChangeEvent e) {
	// Only events from this panel's own monitor trigger a refresh.
	if(e.getSource().equals(monitor)){
		JvProducers prodList;
		// Each list is cleared and refilled in bus order with one row per entry's toString; for
		// example three producers give three rows.
		getProdLST().removeAll();
		prodList = monitor.getProducersList();
		iJvDataProducer producer;
		for(int i=0; i<prodList.getSize(); i++){
			producer= (iJvDataProducer)prodList.get(i);
			getProdLST().add(producer.toString());
		}
		
		getConsLST().removeAll();
		JvConsumers consList;
		// The consumer list is cast to JvConsumers, while the producer list is assigned without a
		// cast.
		consList = (JvConsumers)monitor.getConsumersList();
		iJvDataConsumer con;
		for(int i=0; i<consList.getSize(); i++){
			con= (iJvDataConsumer)consList.get(i);
			getConsLST().add(con.toString());
		}

	}
}
}
