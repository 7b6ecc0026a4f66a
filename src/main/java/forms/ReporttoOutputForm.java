/*
 * Defines no typed fields. Every value goes in by name through setValue, setValues,
 * setImageButtonData or setObjectValue and comes out through the matching getter. All of these
 * share one Hashtable, so the getter must match the kind of value stored under a key. A one-shot
 * message slot tied to a field name sits beside the table, and trace and getValuesString dump the
 * table as text.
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

public final class ReporttoOutputForm extends ActionForm  implements ISeriesActionFormInterface {

  /**
   * Empties the value table only.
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
                 * Returns element 0, or null for a missing key or an empty array. Entries that are
                 * not String[] throw ClassCastException.
                 */
                public String getValue( String strName ) {
                  String strOut = null;
                  String[] arrValues = (String[])fHtProps.get(strName);

                  if ( arrValues != null && arrValues.length > 0 )
                       strOut = arrValues[0];

                  return strOut;
                }

                /**
                 * Trims before storing, so " x " becomes {"x"}. A null value deletes the key, and
                 * a null key is silently ignored through the caught NullPointerException.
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
                 * Stores the caller's own array after trimming its non-null elements in place. A
                 * null array deletes the key.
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
                 * The returned array is the stored one, so changing it changes the form.
                 */
                public String[] getValues ( String strName ) {
                  return (String[])fHtProps.get(strName);
                }

                /**
                 * When nothing is stored, a new empty ImageButtonData is returned without being
                 * kept.
                 */
                public ImageButtonData getImageButtonData( String strName ) {
                  ImageButtonData ibd;

                      ibd = (ImageButtonData)fHtProps.get(strName);

                  if (ibd == null) {
                    ibd = new ImageButtonData();
                  }

                  return ibd;
                }

                /**
                 * Shares keys with string values, so storing a button under a field's name
                 * replaces that field.
                 */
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
                 * Exact, case-sensitive match. A wrong name returns null and leaves the message
                 * waiting, and a second matching call also gets null.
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
                 * Only one message can be pending, so this discards any earlier one.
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
	 * An entry that is not a String[] prints as one value. Values print in reverse order.
	 */
	public String trace() {
		StringBuffer out = new StringBuffer();
		out.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");

		for(Enumeration e = fHtProps.keys(); e.hasMoreElements();)
		{
		  // Keys are cast to String, so a non-String key from setObjectValue fails here.
		  String sPropertyName = (String)e.nextElement(); 
		  String[] values = fHtProps.get( sPropertyName) instanceof String[] ? (String[])fHtProps.get( sPropertyName)
		  		: new String[] { String.valueOf(fHtProps.get( sPropertyName)) };
		   out.append("    [" );
		   out.append( sPropertyName );
		   out.append( "] = {");

		   // Prints last to first, so {"1","2"} becomes "[2] [1] ".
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

		   // For key k with {"1","2"} this gives k=['2' '1'] followed by a space, and a non-array
		   // entry prints through String.valueOf.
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
	 * Live table; direct writes skip trimming.
	 */
	public Hashtable getValuesTable() {
		return fHtProps;
	}

       /**
        * Any key or value type is accepted. A null name throws in put or remove and is swallowed.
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
 * Transient, so neither survives Java serialization of the form.
 */
protected transient WebIntProgramCall  _pgmcallCmd = null;
private   transient AS400              _as400       = null;
}
