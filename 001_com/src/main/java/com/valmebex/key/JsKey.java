package com.valmebex.key;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * <p>Title: valmebex</p>
 *
 * <p>Description: 2DRAW component library</p>
 *
 */
public final class JsKey
    implements Serializable
{
    static final long serialVersionUID = 600550456104800000L;
    private static final String base = "key";
    private static int nameCounter = 0;
    private String userName = "UNREGISTERED";
    private String company = "UNREGISTERED";
    private String license = "EVALUATION";
    private long   expire   = 0;
    private String CRC = "";

    private Vector arr = new Vector();
    private transient String msg = "";
    /**
     * default constructor
     */
    public JsKey()
    {
        expire = this.cur().getTime().getTime();
    }

    protected void _onValidate() {
    }


/**
 * this method is used to ask for verify results
 *
 * @return long   verify result
 */
   public long ask()
   {
       if (!isRegistered()) {
           msg = "This key is not registered ! You mus run 2Draw installer.";
           return 345678342;
       }
       else {
           Calendar expire = null;
           Calendar cur = Calendar.getInstance();
           Date temp = cur.getTime();
           long value = temp.getTime();
           expire = Calendar.getInstance();
           expire.setTime(new Date(this.expire));
           if(cur.before(expire))
           {
               msg="OK";
           }
           else {
               msg = "This software was expired !" +cur.getTime();
               return 345678342;
           }
           return 29244067578L;
       }
  }
/**
 * this method is used to config serial keys
 *
 */
  public void config(String[] _b)
  {
        if (_b == null || _b.length < 13)
        return;
     userName =_b[7];
     company  =_b[8];
     license  =_b[9];
    String t1=_b[10];
    String t2=_b[11];
    String t3=_b[12];
    try{
    Integer ii=Integer.valueOf(t1);
    int t11=ii.intValue();
    ii=Integer.valueOf(t2);
    int t22=ii.intValue();
    ii=Integer.valueOf(t3);
    int t33=ii.intValue();
    Calendar expire = Calendar.getInstance();
    expire.set(expire.DAY_OF_MONTH,t11);
    expire.set(expire.MONTH,t22);
    expire.set(expire.YEAR,t33);
    this.expire = expire.getTime().getTime();
    }catch(Exception e){
        System.err.println(""+e);
        return;
    }

  }
/**
 * return a Calendar object
 *
 * @return Calendar  calendar object
 */
    private Calendar cur()
    {
      return Calendar.getInstance();
    }
/**
 * return array of string which contain custorm info
 *
 * @return String[] customer info which is stored in this key
 */
   public String[]  getInfo()
   {
       return new String[]
               {this.userName,this.company,this.license};
   }
/**
 * return error message
 *
 * @return String error message
 */
   public String    getMessage()
   {
        return msg;
   }
/**
 * check whether this key is a registered key,if not ,user can register ths key
 *
 * @return boolean key is registed or not
 */
  private  boolean isRegistered()
  {
        if (CRC == null)
            return false;
        String temp=userName+company+license;
        String bar=rar(temp);
        if (this.CRC.equals(bar))
            return true;
  return false;
  }
/**
 * the method is used for serial keys encode/decode
 *
 * @param plain plain text string
 * @return String key string
 */
    private  String rar(String plain)
   {
        int len=plain.length();
        String rtn="";
        for (int i = 0; i < len; i++) {
        int temp=(int)plain.charAt(i)^(int)plain.charAt(len-i-1);
        char c= (char)temp;
        rtn=rtn+c;
        }
        return rtn;
   }
/**
 * read a key from a stream
 *
 * @param in ObjectInputStream which contains the serialized serial keys
 */
  private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException,
           java.lang.ClassNotFoundException
   {
    expire    = in.readLong();
    CRC       = in.readUTF();
    userName  = in.readUTF();
    company   = in.readUTF();
    license   = in.readUTF();
    arr       = (Vector) in.readObject();
    msg       = "no comments";
   }
/**
 * register registered serial keys
 *
 * @param info Array of string user name,company name and serial number
 * @return boolean register result
 */
  public boolean register(String[] info)
  {
        if (isRegistered()) {
            msg = "This key already registered";
            return false;
        }
        if(info.length!=3) return false;
        if(info[0]==null ||info[1]==null ||info[2]==null ){
            msg="Some field are not filled";
            return false;
        }
        if ( info[0].equals("") || info[1].equals("") || info[2].equals("")) {
            msg = "Some field are not filled";
            return false;
        }

        if (!userName.equals(info[0])) {
            msg = "Invalid user name";
            return false;
        }
        if (!company.equals(info[1])) {
            msg = "Invalid company name";
            return false;
        }
        if (!this.license.equals(info[2])) {
            msg = "Invalid serial number";
            return false;
        }
        String str=userName+company+license;
        this.CRC = rar(str);
        return true;
  }
/**
 * return the string input the format below
 * "CURRENT : "+sMonth+" - "+sDay+" - "+sYear+" / "+
 * "KEY : "+eMonth+" - "+eDay+" - "+eYear
 * @return String the string input
 */
public String toString()
{
 Calendar cur=Calendar.getInstance();
 String s=String.valueOf(cur.get(cur.MONTH));
 String sMonth=s;
 s=String.valueOf(cur.get(cur.DAY_OF_MONTH));
 String sDay=s;
 s=String.valueOf(cur.get(cur.YEAR));
 String sYear=s;

 String r="CURRENT : "+sMonth+" - "+sDay+" - "+sYear+" / ";
 Calendar expire=Calendar.getInstance();
 expire.setTime(new Date(this.expire));
 s=String.valueOf(expire.get(expire.MONTH));
 String eMonth=s;
 s=String.valueOf(expire.get(expire.DAY_OF_MONTH));
 String eDay=s;
 s=String.valueOf(expire.get(expire.YEAR));
 String eYear=s;
  r=r+"KEY : "+eMonth+" - "+eDay+" - "+eYear;
 return r;
}
/**
 * verify a key
 *
 * @param lic input serial number string
 * @return boolean verify results
 */
  private boolean verify(String lic)
  {
    if (this.license.equals(lic))
        return true;
   return false;
  }

  private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException
  {
    out.writeLong(this.expire);
    out.writeUTF(this.CRC);
    out.writeUTF(this.userName);
    out.writeUTF(this.company);
    out.writeUTF(this.license);
    out.writeObject(this.arr);
  }
}
