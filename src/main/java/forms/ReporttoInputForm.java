/*
 * Carries the fields uid and opcode as trimmed string arrays in one Hashtable. The generic value,
 * image-button and object accessors share that table. The typed accessors forward to getValues and
 * setValues under those keys. A single pending message, tied to one field name, is released once
 * through getMessage. reset clears only the table.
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

public final class ReporttoInputForm extends ActionForm  implements ISeriesActionFormInterface {

  /**
   * Returns the stored array itself, or null if uid is absent. The key matches the bean property
   * name this getter defines.
   */
  public  String[] getUid() {
    return getValues("uid");
 
  }

  /**
   * Trims the caller's array in place and stores it without copying. Null removes uid.
   */
  public  void setUid(String[] value ) {
    setValues( "uid" , value );
 
  }

  public  String[] getOpcode() {
    return getValues("opcode");
 
  }

  public  void setOpcode(String[] value ) {
    setValues( "opcode" , value );
 
  }

  /**
   * The message, form name and host objects are not cleared here.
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
                 * A value stored by setValues("uid", {"5","6"}) reads back as "5". Absent keys and
                 * empty arrays give null. A non-array entry throws ClassCastException on the cast.
                 */
                public String getValue( String strName ) {
                  String strOut = null;
                  String[] arrValues = (String[])fHtProps.get(strName);

                  if ( arrValues != null && arrValues.length > 0 )
                       strOut = arrValues[0];

                  return strOut;
                }

                /**
                 * "  abc " is stored as {"abc"}. A null key makes Hashtable throw
                 * NullPointerException, which is swallowed, so nothing is stored.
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
                 * Null elements are left as null. Because the same array is stored, the caller
                 * sees the trimmed values afterward.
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

                public String[] getValues ( String strName ) {
                  return (String[])fHtProps.get(strName);
                }

                /**
                 * A missing entry gives a new, unstored ImageButtonData. A String[] under this key
                 * would fail the cast.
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
                 * A call with a non-matching name returns null and keeps the message. The matching
                 * call consumes it, so a repeat returns null.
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
                 * Overwrites any earlier pending message.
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
	 * Any stored object that is not a String[] prints as one value. Values print last to first.
	 */
	public String trace() {
		StringBuffer out = new StringBuffer();
		out.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");

		for(Enumeration e = fHtProps.keys(); e.hasMoreElements();)
		{
		  // Each key must be a String for this cast to succeed.
		  String sPropertyName = (String)e.nextElement(); 
		  String[] values = fHtProps.get( sPropertyName) instanceof String[] ? (String[])fHtProps.get( sPropertyName)
		  		: new String[] { String.valueOf(fHtProps.get( sPropertyName)) };
		   out.append("    [" );
		   out.append( sPropertyName );
		   out.append( "] = {");

		   // {"x","y"} prints as "[y] [x] ".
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

		   // With opcode set to {"A"}, this produces opcode=['A'] followed by a space. Separators
		   // go only between values.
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

	public String getMsgFld() {
		return _strMsgFld;
	}
	/**
	 * Live table, not a copy.
	 */
	public Hashtable getValuesTable() {
		return fHtProps;
	}

       /**
        * Keys need not be Strings here, but trace and getValuesString cast every key to String. A
        * null name or value throws inside put or remove, and the catch ignores it.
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
protected String _strFormName     = "";

/**
 * Local copy of message info 
 */
protected 	 String 					_strMsgFld  = null;
protected 	 String 					_strMessage = null;

/**
 * Transient, so Java serialization omits these two fields.
 */
protected transient WebIntProgramCall  _pgmcallCmd = null;
private   transient AS400              _as400       = null;
}
