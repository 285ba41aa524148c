/*
 * AWT container that joins an InfoBus and acts as a data controller on it, keeping its own lists
 * of producers and consumers. Its constructor listens to its own member support, so when
 * setBusName joins a bus, propertyChange removes the container as controller from the old bus and
 * adds it to the new one. The bus then reports its members through addDataProducer and
 * addDataConsumer, and only jive producer and consumer types are kept. JvComponentIB children
 * added later receive the container's bus name and join that bus themselves.
 */
package jive.infobus.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.infobus.InfoBus;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusDataController;
import javax.infobus.InfoBusDataProducer;
import javax.infobus.InfoBusMember;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;

import jive.awt.JvComponent;
import jive.awt.JvGraphics;
import jive.infobus.JvConsumers;
import jive.infobus.JvProducers;
import jive.infobus.iJvDataConsumer;
import jive.infobus.iJvDataProducer;

/**
 *  InfoBusへの出入り口となるコンテナ
 *  各コンテナコンポーネントはこのコンテナに登録され、バスに参加する 
 */
public class JvContainerIB extends JvComponent implements ContainerListener, InfoBusDataController, InfoBusMember, PropertyChangeListener {
    //======================== Bus関連変数 =========================================
    protected InfoBusMemberSupport ibHolder;
    // InfoBus property
    String fieldBusName = "";
    private transient JvConsumers consumers = null;
    private transient JvProducers producers = null;
    protected int left;
    protected int top;
    protected int width;
    protected int height;

    public JvContainerIB(){
	super(null);
	ibHolder = new InfoBusMemberSupport(this);
	ibHolder.addInfoBusPropertyListener(this);
	consumers = new JvConsumers();
	producers = new JvProducers();
    }

    /**
     *	infobusを開始する
     */
    public void _start(){
	int size = consumers.getSize();
	for(int i = 0;i < size;i++){
	    consumers.get(i);
	}
	int pSize = producers.getSize();
	for( int i = 0 ; i < pSize ; i++){
	    producers.get(i);
	}    
    }
    
    /**
     *  InfoBusの操作を停止する
     */
    public void _stop(){
	int size = getComponentCount();
	for(int i = 0; i < size ; i++ ){
	    Component aComp = getComponent(i);
	    boolean isComponentIB = ( aComp instanceof JvComponentIB );
	}
    }
    
    public void addDataConsumer(InfoBusDataConsumer consumer) {
	// Registration ignores any candidate that is not an iJvDataConsumer.
	registerDataConsumer( consumer );
    }
    public void addDataProducer(InfoBusDataProducer producer) {
	registerDataProducer( producer );
    }

    protected void addImpl(Component comp, Object constraints, int index) {
	// The child is added first, so it already has this container as its parent when it receives
	// the bus name.
	super.addImpl(comp, constraints, index);
	setInfoBusToComponent(comp);
    }
    
    public void addInfoBusPropertyListener(PropertyChangeListener listener) {
    }
    public void addInfoBusVetoableListener(VetoableChangeListener listener) {
    }
    private void clearConsumersList() {
	if( consumers != null ){
	    consumers.clear();
	}
    }
    private void clearProducersList() {
	if( producers != null ){
	    producers.clear();
	}
    }
    public void componentAdded(ContainerEvent e){
    }
    public void componentRemoved(ContainerEvent e){
    }
    /**
     * InfoBusからのコールバック。
     */
    public boolean findDataItem(String itemName, DataFlavor[] flavors, InfoBusDataConsumer consumer, Vector vec){
	// Returning false tells the bus this controller did not handle the lookup, so the bus goes on
	// to other controllers and its default handling; the same holds for the callbacks below.
	return false;
    }
    /**
     * InfoBusからのコールバック。
     */
    public boolean findMultipleDataItems(String itemName, DataFlavor[] flavors, InfoBusDataConsumer consumer, Vector vec){
	return false;
    }
    /**
     * InfoBusからのコールバック。
     */
    public boolean fireItemAvailable(String itemName, DataFlavor[] flavors, InfoBusDataProducer producer){
	return false;
    }
    /**
     * InfoBusからのコールバック。
     */
    public boolean fireItemRevoked(String itemName, InfoBusDataProducer producer){
	System.out.println("JvContainer.firItemRvoked() - " + itemName.toString());
	return false;
    }

    public String getBusName(){
	// Unlike JvComponentIB.getInfoBusName, this getter never consults the connected bus; a null
	// name stored by setBusName(null) is replaced by an empty string.
	if (fieldBusName == null) {
	    try {
		fieldBusName = new String();
	    } catch (Throwable err) {
		System.err.println("Exception creating busName property.");
	    }
	}
	return fieldBusName;
    }
    public JvConsumers getConsumersList() {
	// Each call builds a new JvConsumers from the internal list rather than returning the list
	// itself.
	return new JvConsumers(consumers);
    }
    public InfoBus getInfoBus() {
	InfoBus result = null;
	if( ibHolder != null ){
	    result = ibHolder.getInfoBus();
	}
	return result;
    }
    public JvProducers getProducersList() {
	return new JvProducers(producers);
    }
    void join(){
	try{
	    // Exceptions from leaving or joining are printed and swallowed, which can leave the
	    // container on no bus.
	    leave();
	    ibHolder.joinInfoBus(fieldBusName);
	}
	catch(PropertyVetoException ex){
	    System.out.println("JvContainer.join - " + ex.toString() );
	}
	catch(InfoBusMembershipException ex){
	    System.out.println("JvContainer.join - " + ex.toString() );
	}
    }
    protected void leave(){
	if( getInfoBus() != null ){
	    try{
	    ibHolder.leaveInfoBus();
	    }
	    catch(PropertyVetoException ex){
	    System.out.println("LEAVE ERROR in class " + this.toString() + ": " + ex.toString());
	    }
	    catch(InfoBusMembershipException ex){
	    System.out.println("LEAVE ERROR in class " + this.toString() + ": " + ex.toString());
	    }
	}
	release();
    }
    protected void onPaint(JvGraphics g){
	Dimension osize = getSize();
	
	/* 背景のペイント */
	g.setColor(getBackground());
	g.fillRect(0,0,osize.width,osize.height);

	/* 3D枠のペイント */
	g.jvDraw3DBorder(new Rectangle(0,0,osize.width,osize.height),getBackground(),false);
    }
    public void propertyChange(PropertyChangeEvent changeEvent) {
	if( changeEvent.getPropertyName().equals("InfoBus") ){
	    Object oldInfo = changeEvent.getOldValue();
	    Object newInfo = changeEvent.getNewValue();
	    // Removal from the old bus precedes adding to the new one. If becoming controller on the
	    // new bus throws, the exception is only printed and the container controls no bus.
	    if(oldInfo != newInfo){
		if( oldInfo instanceof InfoBus){
		    ((InfoBus)oldInfo).removeDataController(this);
		}
		if( newInfo instanceof InfoBus){
		    try{
			((InfoBus)newInfo).addDataController(this,6);
		    }
		    catch(InfoBusMembershipException ex){
			System.out.println("JvContainer.propertyChange - " + ex.toString() );
		    }
		}
	    }
	}	
    }
    protected void registerDataConsumer(Object candidate) {
	if( candidate instanceof iJvDataConsumer ){
	    iJvDataConsumer consumer = (iJvDataConsumer)candidate;
	    consumers.add(consumer);
	}
    }
    protected void registerDataProducer(Object candidate) {
	if( candidate instanceof iJvDataProducer ){
	    iJvDataProducer producer = (iJvDataProducer)candidate;
	    producers.add(producer);
	}
    }
    protected void release(){
	if( ibHolder != null ){
	    InfoBus bus = ibHolder.getInfoBus();
	    if( bus != null ){
		bus.release();
	    }
	}

    }
    public void removeDataConsumer(InfoBusDataConsumer consumer) {
	unregisterDataConsumer( consumer );
    }
    public void removeDataProducer(InfoBusDataProducer producer) {
	unregisterDataProducer( producer );
    }
    public void removeInfoBusPropertyListener(PropertyChangeListener listener) {
    }
    public void removeInfoBusVetoableListener(VetoableChangeListener listener) {
    }
    public void setBusName(String newValue) {
	String oldValue = fieldBusName;
	fieldBusName = newValue;
	firePropertyChange("busName", oldValue, newValue);
	// busName is fired before join, so listeners see the new name while the old membership still
	// holds.
	join();
    }
    public void setConsumerList(Vector consumerList) {
	// size() is called before clearing, so a null vector throws before the current list is
	// touched. Elements that are not iJvDataConsumer are dropped.
	int size = consumerList.size();
	clearConsumersList();
	for(int i=0;i < size;i++){
	    registerDataConsumer( consumerList.elementAt(i) );
	}
    }
    /**
     * コンテナに新規にinfoBusをセットする.
     */
    public void setInfoBus(InfoBus bus) throws PropertyVetoException {
	// A veto thrown here leaves the old bus in place and skips the component update that follows.
	ibHolder.setInfoBus(bus);
	updateInfoBusToComponents();
    }
    private void updateInfoBusToComponents(){
    }
    protected void setInfoBusToComponent(Component comp) {
	if( comp == null ){
	    return;
	}
	// Only a JvComponentIB child is affected, and only when this container has a bus. The child
	// receives the bus's actual name, not fieldBusName, and joins through its own setInfoBusName.
	if( comp instanceof JvComponentIB ){
	    InfoBus bus = (InfoBus)getInfoBus();
	    if( bus != null ){
		String busName = bus.getName();
		((JvComponentIB)comp).setInfoBusName(busName);
	    }
	}
    }
    public void setProducerList(Vector producerList) {
	// Works in the same order as setConsumerList: a null vector throws before clearing, and
	// elements that are not iJvDataProducer are dropped.
	int size = producerList.size();
	clearProducersList();
	for(int i=0;i < size;i++){
	    registerDataProducer( producerList.elementAt(i) );
	}
    }
    protected void unregisterDataConsumer(Object candidate) {
	// Only JvComponentIB instances are removed, so a consumer of another iJvDataConsumer class
	// stays listed after the bus reports its removal.
	if( consumers != null && candidate instanceof JvComponentIB ){
	    JvComponentIB ibComponent = (JvComponentIB)  candidate;
	    consumers.remove( (JvComponentIB) ibComponent );
	}
    }
    protected void unregisterDataProducer(Object candidate) {
	if( producers != null && candidate instanceof JvComponentIB ){
	    JvComponentIB ibComponent = (JvComponentIB)  candidate;
	    producers.remove( (JvComponentIB) ibComponent );
	}
    }

}
