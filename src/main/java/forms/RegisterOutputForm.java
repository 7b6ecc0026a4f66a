/*
 * Keeps a registration form's fields as trimmed string arrays in one Hashtable, keyed by field
 * name, and every accessor reads or writes that table. Each typed getter and setter pair just
 * calls getValues or setValues with a fixed key. The same table also takes ImageButtonData and
 * arbitrary objects under the same key space, so each key must keep one kind of value. A separate
 * one-shot slot pairs a field name with a message, which getMessage hands out once. reset empties
 * the table, and trace and getValuesString render it as text.
 */
package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public final class RegisterOutputForm extends ActionForm  implements ISeriesActionFormInterface {

  /**
   * Returns the stored array itself, or null when the field was never set or was removed. The key
   * "i_PID" is also the JavaBeans property name derived from this getter, so a request parameter
   * of that name maps onto it.
   */
  public  String[] getI_PID() {
    return getValues("i_PID");
 
  }

  /**
   * Trims each element of value in place and stores that same array. A null value removes the
   * field instead of storing null.
   */
  public  void setI_PID(String[] value ) {
    setValues( "i_PID" , value );
 
  }

  public  String[] getI_PLAST() {
    return getValues("i_PLAST");
 
  }

  public  void setI_PLAST(String[] value ) {
    setValues( "i_PLAST" , value );
 
  }

  public  String[] getI_PFIRST() {
    return getValues("i_PFIRST");
 
  }

  public  void setI_PFIRST(String[] value ) {
    setValues( "i_PFIRST" , value );
 
  }

  public  String[] getI_PEMAIL() {
    return getValues("i_PEMAIL");
 
  }

  public  void setI_PEMAIL(String[] value ) {
    setValues( "i_PEMAIL" , value );
 
  }

  /**
   * The key keeps this mixed case, and Hashtable lookups are case-sensitive, so "i_ismanager"
   * would be a separate field.
   */
  public  String[] getI_isManager() {
    return getValues("i_isManager");
 
  }

  public  void setI_isManager(String[] value ) {
    setValues( "i_isManager" , value );
 
  }

  public  String[] getI_PPWD() {
    return getValues("i_PPWD");
 
  }

  public  void setI_PPWD(String[] value ) {
    setValues( "i_PPWD" , value );
 
  }

  public  String[] getI_PIMAGE() {
    return getValues("i_PIMAGE");
 
  }

  public  void setI_PIMAGE(String[] value ) {
    setValues( "i_PIMAGE" , value );
 
  }

  public  String[] getI_title() {
    return getValues("i_title");
 
  }

  public  void setI_title(String[] value ) {
    setValues( "i_title" , value );
 
  }

  public  String[] getI_PJOB() {
    return getValues("i_PJOB");
 
  }

  public  void setI_PJOB(String[] value ) {
    setValues( "i_PJOB" , value );
 
  }

  public  String[] getI_PEMPNBR() {
    return getValues("i_PEMPNBR");
 
  }

  public  void setI_PEMPNBR(String[] value ) {
    setValues( "i_PEMPNBR" , value );
 
  }

  public  String[] getI_PPHONE() {
    return getValues("i_PPHONE");
 
  }

  public  void setI_PPHONE(String[] value ) {
    setValues( "i_PPHONE" , value );
 
  }

  public  String[] getI_PFAX() {
    return getValues("i_PFAX");
 
  }

  public  void setI_PFAX(String[] value ) {
    setValues( "i_PFAX" , value );
 
  }

  public  String[] getI_PPAGER() {
    return getValues("i_PPAGER");
 
  }

  public  void setI_PPAGER(String[] value ) {
    setValues( "i_PPAGER" , value );
 
  }

  public  String[] getI_PSTREET() {
    return getValues("i_PSTREET");
 
  }

  public  void setI_PSTREET(String[] value ) {
    setValues( "i_PSTREET" , value );
 
  }

  public  String[] getI_PCITY() {
    return getValues("i_PCITY");
 
  }

  public  void setI_PCITY(String[] value ) {
    setValues( "i_PCITY" , value );
 
  }

  public  String[] getI_PPROV() {
    return getValues("i_PPROV");
 
  }

  public  void setI_PPROV(String[] value ) {
    setValues( "i_PPROV" , value );
 
  }

  public  String[] getI_PCOUNTRY() {
    return getValues("i_PCOUNTRY");
 
  }

  public  void setI_PCOUNTRY(String[] value ) {
    setValues( "i_PCOUNTRY" , value );
 
  }

  public  String[] getI_PTYPE() {
    return getValues("i_PTYPE");
 
  }

  public  void setI_PTYPE(String[] value ) {
    setValues( "i_PTYPE" , value );
 
  }

  public  String[] getMngrid() {
    return getValues("mngrid");
 
  }

  public  void setMngrid(String[] value ) {
    setValues( "mngrid" , value );
 
  }

  /**
   * Only the table is cleared. A pending message, the form name and the program-call and AS400
   * objects all survive reset.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) { 
  resetValues(); 
  } 

                /**
                 * Hook for implementing form validation.
                 * Currently reports no errors.
                 */
                public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
                { 
                  return null;  
                }

                /**
                 * Gives only the first element: for {"a","b"} it returns "a". It returns null when
                 * the key is absent or maps to an empty array. A key holding an ImageButtonData or
                 * another non-array object makes the cast throw ClassCastException.
                 */
                public String getValue( String strName ) {
                  String strOut = null;
                  String[] arrValues = (String[])fHtProps.get(strName);

                  if ( arrValues != null && arrValues.length > 0 )
                       strOut = arrValues[0];

                  return strOut;
                }

                /**
                 * Wraps the trimmed text in a new one-element array, so "  Smith " is stored as
                 * {"Smith"}, and a null value removes the key. Hashtable rejects a null key with
                 * NullPointerException, and the catch swallows it, so setValue(null, ...) changes
                 * nothing.
                 */
                public void setValue( String strName, String strValue ) {
                  String[] arrValues = new String[1];
                  try {
                        if ( strValue != null ) {
                             strValue = strValue.trim();
                             arrValues[0] = strValue;
                             fHtProps.put( strName, arrValues);
                        }
                        else
                             fHtProps.remove(strName);
                  } catch (NullPointerException e) {
                    // bury
                  }
                }

                /**
                 * The trimming writes back into the caller's array, because that same array is
                 * stored rather than a copy. Null elements stay null, and later changes the caller
                 * makes to the array show up in the form.
                 */
                public void setValues( String strName, String[] arrValues ){
                  try {
                    if (arrValues != null) {
                     for (int i=0; i<arrValues.length; i++) {
                        if (arrValues[i] != null)
                            arrValues[i] = arrValues[i].trim();
                     }

                     fHtProps.put(strName, arrValues);
                     }
                    else
                         fHtProps.remove(strName);
                  } catch (NullPointerException e) {
                    // bury
                  }
                }

                /**
                 * Returns the stored array, so edits to it change the form directly and skip
                 * trimming.
                 */
                public String[] getValues ( String strName ) {
                  return (String[])fHtProps.get(strName);
                }

                /**
                 * For a missing key this returns a fresh, empty ImageButtonData that is not
                 * stored, so changes to it are lost unless passed to setImageButtonData.
                 */
                public ImageButtonData getImageButtonData( String strName ) {
                  ImageButtonData ibd;

                      ibd = (ImageButtonData)fHtProps.get(strName);

                  if (ibd == null) {
                    ibd = new ImageButtonData();
                  }

                  return ibd;
                }

                public void setImageButtonData( String strName, ImageButtonData ibd ) {
                  try {
                        if ( ibd != null )
                          fHtProps.put( strName, ibd );
                        else
                          fHtProps.remove( strName );
                  } catch (NullPointerException e) {
                    // bury
                  }
                }

                protected void resetValues() {
                  this.fHtProps.clear();
                }

                /**
                 * The name must match exactly and case-sensitively. A call with any other name
                 * returns null and leaves the message pending. After the matching call has taken
                 * the message, a second call returns null.
                 */
                public String getMessage( String strfieldName ) {
                  String strOut = null;

                  if (strfieldName != null && strfieldName.length() > 0) {
                    if (this._strMsgFld != null) {
                      if ( strfieldName.compareTo(this._strMsgFld) == 0 ) {
                        strOut = this._strMessage;
								
                        // reset on first getMessage call.
                        // there can only be one fieldName
                        this._strMsgFld  = null;
                        this._strMessage = null; 
                      }
                    }
                  }
						
                  return strOut;
                }

                /**
                 * Replaces any message still pending, since only one is held at a time. A null
                 * field name means getMessage can never return this message.
                 */
                public void setMessage( String strfieldName, String strAMessage ) {
                  this._strMsgFld  = strfieldName;
                  this._strMessage = strAMessage;
                }

 public void setFormName(String formName) {
		_strFormName = formName;
	}
	
	public String getFormName() {
		return _strFormName;
	}

	/* trace helpers */	
	private String traceStrings(String[] strValues)
	{
		String strOut = "{";
		if (strValues != null && strValues.length > 0) {
			for( int i = 0; i < strValues.length; i++)
			{
				strOut += "\"" + strValues[i] +"\",";
			}
		}
		strOut += "}";
		return strOut;
	}

	/**
	 * An entry that is not a String[] is listed as one value. Keys come out in Hashtable order,
	 * and values run last to first.
	 */
	public String trace() {
		StringBuffer out = new StringBuffer();
		out.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");

		for(Enumeration e = fHtProps.keys(); e.hasMoreElements();)
		{
		  // Every key is cast to String here, so a non-String key stored through setObjectValue
		  // throws ClassCastException.
		  String sPropertyName = (String)e.nextElement(); 
		  String[] values = fHtProps.get( sPropertyName) instanceof String[] ? (String[])fHtProps.get( sPropertyName)
		  		: new String[] { String.valueOf(fHtProps.get( sPropertyName)) };
		   out.append("    [" );
		   out.append( sPropertyName );
		   out.append( "] = {");

		   // For {"a","b"} this appends "[b] [a] ", and a null element prints as null.
		   for ( int i = values.length-1; i>=0; i--)
		   {
		     out.append( "[");
	    	 out.append( values[i]);
			 out.append( "] ");
		   }
		   out.append("}<br>\r\n");
  	      
		}
		out.append("}<br>\r\n ");

		return out.toString();
	}
	
  /**
   * Generate value=[value1 value2 value3 ...] list
   */
	public String getValuesString() {
	
	    StringBuffer out = new StringBuffer();

		for(Enumeration e = fHtProps.keys(); e.hasMoreElements();) {
		  String sPropertyName = (String)e.nextElement(); 
		  String[] values = fHtProps.get( sPropertyName) instanceof String[] ? (String[])fHtProps.get( sPropertyName)
		  		: new String[] { String.valueOf(fHtProps.get( sPropertyName)) };
		   out.append( sPropertyName );
		   out.append( "=[");

		   // For i_PID holding {"7","8"} the entry reads i_PID=['8' '7'] followed by a space. An
		   // empty array gives i_PID=[] .
		   for ( int i = values.length-1; i>=0; i--)
		   {
		     out.append( "'" + values[i] + "'");

			 if (i > 0)
			 	out.append(" ");
		   }
		   out.append("] ");
		}

		return out.toString();
	}
	
  /**
   * Accessor methods for interfaces
   */
	public WebIntProgramCall getProgramCallCommand() {
		// These accessors only hold the program call and AS400 object; nothing in this class uses
		// them.
		return _pgmcallCmd;
	}
	public void setProgramCallCommand(WebIntProgramCall value) {
		_pgmcallCmd = value;
	}
	public AS400 getAS400Object() {
		return _as400;
	}
	public void setAS400Object(AS400 value) {
		_as400 = value;
	}

	/**
	 * Reports the pending field name without consuming the message, unlike getMessage.
	 */
	public String getMsgFld() {
		return _strMsgFld;
	}
	/**
	 * Returns the live table, so writes through it bypass trimming and the null handling of the
	 * setters.
	 */
	public Hashtable getValuesTable() {
		return fHtProps;
	}

       /**
        * Stores any object under any key without trimming. A non-array value breaks getValue and
        * getValues for that key.
        */
       public void setObjectValue( Object name, Object value ) {
                  try {
                        if ( value != null )
                             fHtProps.put( name, value);
                        else
                             fHtProps.remove(name);
                  } catch (NullPointerException e) {
                    // bury
                  }
        }

/**
 * The enterprise view of form content (HashTable)
 */
protected Hashtable fHtProps = new Hashtable();
/**
 * Starts as an empty string rather than null.
 */
protected String _strFormName     = "";

/**
 * Local copy of message info 
 */
protected 	 String 					_strMsgFld  = null;
protected 	 String 					_strMessage = null;

/**
 * Transient, so Java serialization of the form skips both fields, and they come back null after
 * deserialization until set again.
 */
protected transient WebIntProgramCall  _pgmcallCmd = null;
private   transient AS400              _as400       = null;
}
