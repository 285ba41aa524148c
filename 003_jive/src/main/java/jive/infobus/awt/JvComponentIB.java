/*
 * Abstract AWT component that joins an InfoBus as both data producer and consumer and routes bus
 * events to subclass hooks. Setting the bus name calls join, which leaves any current bus and
 * joins the named one through ibHolder. The constructor registers this object as a property
 * listener on ibHolder, so the resulting InfoBus change reaches propertyChange. propertyChange
 * moves the producer and consumer registrations to the new bus, reports its name to
 * onBusNameChange and runs dataInit. Item requests go to dataItems, item-available notices go to
 * dataAdapters, and revocations and value changes go to overridable hooks.
 */
package jive.infobus.awt;

import java.awt.AWTEvent;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.infobus.DataItemAddedEvent;
import javax.infobus.DataItemChangeListener;
import javax.infobus.DataItemChangeManagerSupport;
import javax.infobus.DataItemDeletedEvent;
import javax.infobus.DataItemRevokedEvent;
import javax.infobus.DataItemValueChangedEvent;
import javax.infobus.InfoBus;
import javax.infobus.InfoBusEventListener;
import javax.infobus.InfoBusItemAvailableEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusItemRevokedEvent;
import javax.infobus.InfoBusMemberSupport;
import javax.infobus.InfoBusMembershipException;
import javax.infobus.RowsetCursorMovedEvent;

import jive.awt.JvComponent;
import jive.infobus.JvDataItem;
import jive.infobus.JvDataItemAdapter;
import jive.infobus.JvDataItemAdapters;
import jive.infobus.JvDataItems;
import jive.infobus.iJvDataConsumer;
import jive.infobus.iJvDataProducer;

/**
 *  JavaBean that connects to InfoBuses, manages JavaBeans participating
 *  in the InfoBus as data producers/consumers, that arrange for the
 *  exchange of data between a programs data structures and forms.
 */

public abstract class JvComponentIB extends JvComponent implements iJvDataConsumer, iJvDataProducer, Serializable {

    /**
     * These fields are transient; readObject recreates the member support, change support and
     * item lists, while the others are null or false after deserialization, since
     * initializers run only on construction; getInfoBus and setInfoBus tolerate a null ibHolder.
     */
    protected transient InfoBusMemberSupport ibHolder = new InfoBusMemberSupport(this);
    protected transient DataItemChangeManagerSupport changeSupport = new DataItemChangeManagerSupport(this);

    protected transient String fieldBusName = "";
    protected transient String fieldDataItemName = "NONE";
    protected transient JvContainerIB container = null;
    protected transient JvDataItems dataItems = new JvDataItems();
    protected transient JvDataItemAdapters dataAdapters = new JvDataItemAdapters();

    protected transient boolean fieldShowHint = false;
    protected transient String fieldHint = "";


    /**
     * The default size is 100 by 50 pixels. Registering this object on its own member support is
     * what lets propertyChange see InfoBus changes. Enabling mouse and mouse-motion events makes
     * AWT deliver them to the process methods even when no listener is added.
     */
    public JvComponentIB() {
	super();
	setSize(100,50);
	ibHolder.addInfoBusPropertyListener(this);
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);

    }

    /**
     * After defaultReadObject, fresh member support is built and the property listener is added
     * again; without that listener a deserialized component could join a bus but would never be
     * registered there as producer or consumer.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	ibHolder = new InfoBusMemberSupport(this);
	ibHolder.addInfoBusPropertyListener(this);
	changeSupport = new DataItemChangeManagerSupport(this);
	dataItems = new JvDataItems();
	dataAdapters = new JvDataItemAdapters();
    }

    /**
     * JvDataItemAdapterを追加する
     * @param item JvDataItemAdapter
     */
    protected final void addDataAdapter(JvDataItemAdapter item){
	// Subclasses call this from onDataAdaptersInit so that the adapter receives the notices
	// relayed by dataItemAvailable.
	dataAdapters.add(item);
    }

    /**
     * JvDataItemを追加する
     * @param item JvDataItem
     */
    protected final void addDataItem(JvDataItem item){
	dataItems.add(item);
    }
    public void addDataItemChangeListener(DataItemChangeListener listener) {
    }

    public void addInfoBusPropertyListener(PropertyChangeListener listener) {
	ibHolder.addInfoBusPropertyListener(listener);
    }
    public void addInfoBusVetoableListener(VetoableChangeListener listener) {
	ibHolder.addInfoBusVetoableListener(listener);
    }
    /**
     * infobusとの接続とデータオブジェクトの初期化を行う
     * 引数がnullの場合は必要な処理はなにも行われない
     * @param bus javax.infobus.InfoBus
     */
    protected void connect(InfoBus bus){
	// A null bus is ignored. These are the same steps propertyChange takes for a new bus, but
	// ibHolder's InfoBus property is left unchanged. Registration comes first, so the hooks run
	// while this object is already producer and consumer on the bus.
	if(bus != null){
	    bus.addDataProducer(this);
	    bus.addDataConsumer(this);
	    onBusNameChange(bus.getName());
	    dataInit();
	}
    }
    /**
     * Items are initialized before adapters. Nothing here clears dataItems or dataAdapters, so
     * every connect or bus change runs both hooks again against the same lists.
     */
    protected void dataInit(){
	onDataItemsInit();
	onDataAdaptersInit();
    }
    public void dataItemAdded(DataItemAddedEvent event) {
    }
    /**
     *  InfoBusからのコールバック。dataAdaptersに通知する。
     */
    public final void dataItemAvailable(InfoBusItemAvailableEvent event) {
	// Every available-item announcement goes to the adapter list; the onDataItemAvailable hook is
	// not called from here.
	dataAdapters.itemAvailable(event);
    }
    public final void dataItemDeleted(DataItemDeletedEvent event){
    }

    /**
     *  InfoBusからのコールバック。要求をdataItemsに渡す。
     */
    public final void dataItemRequested(InfoBusItemRequestedEvent event){
	// The registered JvDataItems answer the consumer's request; onDataItemRequested is not called
	// from here.
	dataItems.itemRequest(event);
    }
    public final void dataItemRevoked(DataItemRevokedEvent event){
    }
    public final void dataItemRevoked(InfoBusItemRevokedEvent  event){
	System.out.println("JvComponent " + event.getSource().toString());
	// Only this bus-level revocation reaches the hook; the DataItemRevokedEvent overload above
	// ignores its event.
	onDataItemRevoked(event);
    }
    public final void dataItemValueChanged(DataItemValueChangedEvent event){
	onDataItemValueChanged(event);
    }

    /**
     * infobusとの接続解除を行う
     */
    protected void disconnect(){
	// Unlike leave, this removes only the producer and consumer registrations and keeps the
	// membership held by ibHolder. Nothing happens when no bus is set.
	InfoBus bus = getInfoBus();
	if( bus != null ){
	    bus.removeDataProducer(this);
	    bus.removeDataConsumer(this);
	}
    }

    protected String getAbsoluteDataItemURI(String itemName){
	String result = null;
	// Example: bus name sales, class jive.demo.Form, component name form0 and item total give
	// infobus:/sales/jive.demo.Form/form0/total.
	result = "infobus:" + getRelativeDataItemURI(itemName);
	return result;
    }

    protected String getDataItemProducerID(){
	String result = null;
	String className = getClass().getName();
	String componentName = getName();
	// The runtime class name is used, so each subclass gets its own path segment. A null component
	// name appears as null through string concatenation.
	return  "/" + className + "/" + componentName;
    }

    /**
     Return this bean's Hint.
     @return A human-readable string indicating the Hint of this bean.
    */
    public String getHint() {
	// Null occurs after deserialization or setHint(null), and the getter then stores and returns
	// an empty string.
	if (fieldHint == null) {
	    try {
		fieldHint = new String();
	    } catch (Throwable err) {
		System.err.println("Exception creating hint property.");
	    }
	}
	return fieldHint;
    }

    public InfoBus getInfoBus() {
	InfoBus result = null;
	if( ibHolder != null ){
	    result = ibHolder.getInfoBus();
	}
	return result;
    }

    /**
     Return the infobus name.
     @return A human-readable string indicating the infobus name.
    */

    public String getInfoBusName() {
	if (fieldBusName == null) {
	    try {
		fieldBusName = new String();
	    } catch (Throwable err) {
		System.err.println("Exception creating busName property.");
	    }
	}

	// The connected bus's name takes precedence. The stored name is returned only when no bus is
	// set, for example after join has printed an exception.
	InfoBus bus = getInfoBus();
	if( bus != null ){
	    return bus.getName();
	}
	return fieldBusName;
    }
    public Object getProperty(String realPropertyName){
	// Only the key NAME, in any letter case, is recognized and yields a fixed string; every other
	// key yields null.
	if( "NAME".equalsIgnoreCase(realPropertyName) ){
	    return "NOT NAME";
	}
	return null;
    }

    protected String getRelativeDataItemURI(String itemName){
	String result = null;
	String beanName = fieldBusName;
	String className = getClass().getName();
	String componentName = className;
	// fieldBusName is used rather than the connected bus's name, so the URI follows the last
	// requested name even when joining it did not succeed.
	result = "/" + beanName + getDataItemProducerID() + "/" + itemName;
	return  result;
    }
    /**
     Return this bean's ShowHint.
     @return whether the hint of this bean is shown.
    */
    public boolean getShowHint() {
	return fieldShowHint;
    }
    public InfoBusEventListener getSource(){
	return this;
    }
    
    /**
     *  infobusと接続する。現在接続しているinfobusがある場合は
     *  その接続解除を行う。
     */
    protected void join(){
	// Because leave runs first, calling join with the same name still leaves and rejoins. Veto and
	// membership exceptions are printed and swallowed, after which the component may be on no bus.
	try{
	    leave();
	    ibHolder.joinInfoBus(fieldBusName);
	}
	catch(PropertyVetoException ex){
	    System.out.println("JvComponent.join - " + this.toString() + "-- " + ex.toString() );
	}
	catch(InfoBusMembershipException ex){
	    System.out.println("JvComponent.join - " + this.toString() + "--" + ex.toString() );
	}
    }
    /**
     * leaveInfoBus is tried only when a bus is set, but release runs in every case; here release
     * is an empty hook for subclasses.
     */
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
    
    /**
     * 値が変更された際に呼ばれる。
     */
    public void onAdapterValueChanged(JvDataItemAdapter adapter){
    }
	
    /**
     *  this が JvContainerIB に加えられた際に呼ばれる
     */
    protected void onAddToContainer(){
	Container newContainer = getParent();
	if( newContainer != null ){
	    if( newContainer instanceof JvContainerIB ){
		JvContainerIB ibContainer = (JvContainerIB)newContainer;
	    }
	}
    }

    /**
     * busNameが変化された場合に呼ばれる。引数には接続されたバス
     * の名前が渡される。
     */
    protected void onBusNameChange(String busName){
    }
    /**
     * dataAdaptersの初期化を行う。dataAdapterで扱う JvDataItemAdapterを
     * インスタンス化し、addDataAdapterメソッドで dataAdaptersに登録する
     */
    protected void onDataAdaptersInit(){

    }
    /**
     * 動的に追加された項目の処理を行う
     */
    protected void onDataItemAvailable(InfoBusItemAvailableEvent event){

    }
    /**
     * 要求された項目を定義する。
     */
    protected void onDataItemRequested(InfoBusItemRequestedEvent event){

    }
    /**
     * 削除された項目の処理を行う。dataItemRevokedから呼ばれる
     */
    protected void onDataItemRevoked(InfoBusItemRevokedEvent event){

    }
    /**
     * dataItemsの初期化処理を行う。dataItemsが扱う JvDataItemを
     * インスタンス化し、addDataItemメソッドで dataItemsに登録する
     */
    protected void onDataItemsInit(){

    }
    /**
     * データ値が変更された場合の処理を行う
     */
    protected void onDataItemValueChanged(DataItemValueChangedEvent event){

    }
    /**
     * Identical old and new values do nothing. A non-bus value on either side skips only that
     * half, so leaving only unregisters, and joining only registers and initializes.
     */
    public void propertyChange(PropertyChangeEvent changeEvent) {
	if( changeEvent.getPropertyName().equals("InfoBus") ){
	    Object oldInfo = changeEvent.getOldValue();
	    Object newInfo = changeEvent.getNewValue();
	    if(oldInfo != newInfo){
		if( oldInfo instanceof InfoBus){
		    ((InfoBus)oldInfo).removeDataProducer(this);
		    ((InfoBus)oldInfo).removeDataConsumer(this);
		}
		if( newInfo instanceof InfoBus){
		    ((InfoBus)newInfo).addDataProducer(this);
		    ((InfoBus)newInfo).addDataConsumer(this);
		    onBusNameChange( ((InfoBus)newInfo).getName() );
		    dataInit();
		}
	    }
	}
    }

    /**
     * 接続しているバスに対するデータアイテムの解放。leaveから呼ばれる
     */
    public void release(){
    }

    public void removeDataItemChangeListener(DataItemChangeListener listener) {
    }
    public void removeInfoBusPropertyListener(PropertyChangeListener listener) {
	ibHolder.removeInfoBusPropertyListener(listener);
    }
    public void removeInfoBusVetoableListener(VetoableChangeListener listener) {
	ibHolder.removeInfoBusVetoableListener(listener);
    }

    public synchronized void removeNotify(){
	super.removeNotify();
	// Leaving after the peer is removed stops a component taken from its parent from staying on
	// the bus as producer and consumer.
	leave();
    }
    /**
     * バインド対象オブジェクトの表示対象位置の移動通知。何も行わない
     */
    public void rowsetCursorMoved(RowsetCursorMovedEvent event){
    }
    /**
     Set the value of the Hint property.

     @param newValue A human-readable string indicating the Hint of this bean.
    */
    public void setHint(String newValue) {
	String oldHint = fieldHint;
	fieldHint = newValue;
	firePropertyChange("hint", oldHint, newValue);
    }
    public void setInfoBus(InfoBus bus) throws PropertyVetoException  {
	// Nothing happens when ibHolder is null. Otherwise the change reaches propertyChange through
	// the constructor's listener, and a veto propagates as PropertyVetoException.
	if( ibHolder != null ){
	    ibHolder.setInfoBus(bus);
	}
    }
    /**
     Set the value of the BusName property.

     @param newValue A string indicating the name of the infobus to
     connect to.
    */
    public void setInfoBusName(String newValue) {
	String oldValue = fieldBusName;
	fieldBusName = newValue;
	// busName is fired before join, so listeners see the new name while membership still belongs
	// to the old bus.
	firePropertyChange("busName", oldValue, newValue);
	join();
    }
    /**
     Set the value of the ShowHint property.

     @param newValue whether the hint of this bean is shown.
    */
    public void setShowHint(boolean newValue) {
	boolean oldShowHint = fieldShowHint;
	fieldShowHint = newValue;
	firePropertyChange("showHint", new Boolean(oldShowHint), new Boolean(newValue));
    }

}
