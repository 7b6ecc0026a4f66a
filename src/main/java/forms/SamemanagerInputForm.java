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

/**
 * Form bean for the Samemanager Input screen.
 */
@SuppressWarnings("serial")
public final class SamemanagerInputForm
        extends ActionForm implements ISeriesActionFormInterface {

    /**
     * Getter method for uid
     * @return String[]
     */
    public String[] getUid() {
        // The stored array itself is returned, not a copy, so changing its elements changes the
        // form. The result is null when uid was never set or was set to null.
        return getValues("uid");
    }

    /**
     * Setter method for uid
     * @param value
     */
    public void setUid(String[] value) {
        // The caller's array is trimmed in place and kept by reference, so later edits to that
        // array show up in the form.
        setValues("uid", value);
    }

    /**
     * Getter method for opcode
     * @return String[]
     */
    public String[] getOpcode() {
        // The same sharing rule applies as for uid: the stored array is returned, or null if
        // opcode is not set.
        return getValues("opcode");
    }

    /**
     * Setter method for opcode
     * @param value
     */
    public void setOpcode(String[] value) {
        setValues("opcode", value);
    }
  
    /**
     * Sets all the Samemanager Input screen's fields to their default values.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param request
     *            The HTTP request we are processing
     */    
    public void reset(ActionMapping mapping, HttpServletRequest request) {      
        // Struts calls reset before filling the form from a request, so afterwards the table holds
        // only the keys sent in that request. The message, form name, program call and AS400
        // object are not cleared.
        this.resetValues();
    }

    /**
     * Validates the bean properties of the Samemanager Input screen.
     * No validation is done here; this always returns null.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param request
     *            The HTTP request we are processing
     * @return ActionErrors  Validation errors
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {
        // Struts treats a null result as no errors, so every request goes on to the action.
        return null;
    }

    /**
     * Get a single-valued property value from the bean, based on property key.
     * 
     * @param key String value as parameter name
     * 
     * @return String value of single-valued property
     */
    public String getValue(String key) {
        String strOut = null;
        
        // A null key throws NullPointerException here, unlike in the setters. A key holding an
        // ImageButtonData or another non-array object throws ClassCastException.
        String[] vals = (String[]) fHtProps.get(key);
        // An empty array gives null, the same as a missing key.
        if ( (vals != null) && (vals.length > 0) ) {
            strOut = vals[0];
        }

        return strOut;
    }

    /**
     * Set a single-valued property values in the bean, identified by
     * a property key. A null value removes the property.
     *    
     * @param key String value as parameter name
     * @param value String value of the field, property or variable
     */
    public void setValue(String key, String value) {
        // A new one-element array is stored each time, so an array got earlier from getValues is
        // no longer the stored one. For example, "  42 " is stored as {"42"}.
        String[] vals = new String[1];
        
        try {
            if (value != null) {
                value = value.trim();
                vals[0] = value;
                fHtProps.put(key, vals);
            }
            else {
                // Hashtable rejects null keys, so a null key throws NullPointerException, which is
                // caught, and the call has no effect.
                fHtProps.remove(key);
            }
        } 
        catch (NullPointerException nex) {
            // do nothing
        }
    }
    
    /**
     * Set a multi-valued property in the bean, identified by a property key.
     *
     * @param key String value as parameter name
     * @param values String array of values
     */
    public void setValues(String key, String[] values) {
        try {
            
            // Null elements stay null and only non-null ones are trimmed. For example, {" a",
            // null} becomes {"a", null}.
            if (values != null) {
                // Trim the values
                for ( int i=0; i<values.length; i++) {
                    if (values[i] != null) {
                        values[i] = values[i].trim();
                    }
                }
                fHtProps.put(key, values);
            }
            else {
                fHtProps.remove(key);
            }
        } 
        catch (NullPointerException nex) {
            // do nothing
        }
    }
        
    /**
     * Get a multi-valued property value from the bean, based on property key.
     * 
     * @param key String value as parameter name
     * 
     * @return String[] values for multi-valued property
     */
    public String[] getValues(String key) {
        return (String[]) fHtProps.get(key);  // String list of values (or null, if not set)
    }

    /**
     * Get the ImageButtonData value for a given property name.
     * 
     * @param key String value of the ImageButtonData property
     * 
     * @return the stored ImageButtonData object, or a new one if none is set
     */
    public ImageButtonData getImageButtonData(String key) {
        // A key that holds a String[] throws ClassCastException here.
        ImageButtonData data = (ImageButtonData) fHtProps.get(key);
        
        if (data == null) {
            // The default object is not stored, so changes to it are lost unless it is passed to
            // setImageButtonData.
            data = new ImageButtonData();
        }

        return data;
    }

    /**
     * Set ImageButtonData value for a given property.
     * 
     * @param key String ImageButtonData property
     * @param data ImageButtonData object for property with key
     */
    public void setImageButtonData(String key, ImageButtonData data) {
        try {
            if (data != null) {
                fHtProps.put(key, data);
            }
            else {
                fHtProps.remove(key);
            }
        } 
        catch (NullPointerException e) {
            // do nothing
        }            
    }
        
    /**
     * Resets the bean properties by clearing all stored values.
     */
    protected void resetValues() {
        fHtProps.clear();
    }

  
   /**
     * Get the error message for a specific field.
     * The message is cleared once it has been returned.
     * 
     * @param fieldName The field's name 
     * 
     * @return The message from the field.
     */
   public String getMessage(String fieldName) {
	  String strOut = null;

	  // Matching is exact and case-sensitive, and an empty name never matches. Once returned, the
	  // message is cleared, so a second call with the same name gives null.
	  if ( (fieldName != null)
	       && (fieldName.length() > 0)
	       && (_strMsgFld != null)
	       && (fieldName.compareTo(_strMsgFld) == 0) ) 
      {
	      strOut = _strMessage;
	      _strMsgFld = null;
	      _strMessage = null;
	  }

	  return strOut;
   }
 
   /**
    * Set the error message for a specific field. 
    * Only one message per form is supported.
    * 
    * @param fieldName
    * @param strMessage
    */
    public void setMessage(String fieldName, String strMessage) {
        // This replaces any earlier message, even one for another field. With a null field name,
        // getMessage never returns the message.
        _strMsgFld = fieldName;
        _strMessage = strMessage;
    }
    
    /**
     * Set the name of the form.
     * @param name The string containing the name to be assigned.
     */    
    public void setFormName(String name) {
        _strFormName = name;
    }

    /**
     * Get the name of this form.
     * @return This form's name.
     */    
    public String getFormName() {
        return _strFormName;
    }
 
    /**
     * Convert an array of Strings to a comma-delimited string.
     * @param values This string array is converted to a comma-delimited string.
     * @return The comma-delimited string.
     */    
    private String traceStrings(String[] values) {
        
        // For example, {"a","b"} gives {"a","b",} with a trailing comma, and a null or empty array
        // gives {}.
        String strOut = "{";
        
        if ( (values != null) && (values.length > 0) ) {
            for ( int i=0; i< values.length; i++) {
                strOut += "\"" + values[i] + "\",";
            }
        }

        strOut += "}";
        return strOut;
    }

    /**
     * Returns a string describing this object and its property names
     * and values, useful when dumping out the contents of a form.
     * @return string
     *    a String representation for this SamemanagerInputForm object
     */    
    public String trace() {        
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
                    
        // Every key must be a String, or the dump stops with ClassCastException; a value that is
        // not a String[] is listed as one value. Hashtable returns keys in no fixed order.
        Enumeration e = fHtProps.keys();
        while ( e.hasMoreElements() ) {
            String name = (String)e.nextElement();
            String[] vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            
            sb.append("    [" + name + "] = {");
            // Values are written last to first, so {"a","b"} appears as [b] [a].
            for ( int i=vals.length-1; i>=0; i-- ) {
                sb.append( "[" + vals[i] + "] "  );
            }
            sb.append("}<br>\r\n");
        }
        
        sb.append("}<br>\r\n ");
        
        return sb.toString();
    }
 
    /**
     * Returns a string describing the form, pairing property values 
     * to form property names.  
     * Formatted as: (name)=['(valN)' .. '(val1)'] (name1)=[..] ..
     * Useful when dumping out the contents of a form.
     * 
     * @return string
     *    a String representation for this form object
     */    
    public String getValuesString() {        
        StringBuffer sb = new StringBuffer();
        Enumeration e = fHtProps.keys();
        while ( e.hasMoreElements() ) {
            String name = (String)e.nextElement();
            String[] vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            
            sb.append(name + "=[");        
            for ( int i=vals.length-1; i>=0; i-- ) {
                sb.append( "'" + vals[i] + "'");
                if ( i > 0) sb.append(" ");
            }
            sb.append("] ");
        }
        
        return sb.toString();
    }
 
    /**
     * Returns the WebIntProgramCall command linked to this form.
     * @return WebIntProgramCall
     */        
	public WebIntProgramCall getProgramCallCommand() {
	    return _pgmcallCmd;
	}
	
    /**
     * Sets the pgmCall for this form
     * @param pgmcallCmd
     *        WebIntProgramCall command object
     */        
	public void setProgramCallCommand(WebIntProgramCall pgmcallCmd) {
	    _pgmcallCmd = pgmcallCmd;
	}

    /**
     * Returns the AS400 object linked to this form.
     * @return AS400 object
     */        
	public AS400 getAS400Object() {
	    return _as400;
	}

    /**
     * Sets the AS400 object for this form
     * @param as400
     *        AS400 object
     */        
	public void setAS400Object(AS400 as400) {
	    _as400 = as400;
	}
	
	/**
	 * Get a message field associated with this form.
	 *
	 * @return The message field associated with this form.
	 */
    
    public String getMsgFld() {
        return _strMsgFld;
    }

    public Hashtable<Object, Object> getValuesTable() {
          // This returns the live table. Writes through it skip trimming and the rule that null
          // removes a key, yet trace still needs String keys.
          return fHtProps;
    }
    
    /**
     * Set an object property value in the bean, identified by
     * a property key. A null value removes the property.
     *
     * @param key Object value used as a key value
     * @param value Object value
     */
    public void setObjectValue(Object key, Object value) {
        // A null value removes the key, and a null key makes the call do nothing.
        try {
            if (value != null) {
                fHtProps.put(key, value);
            }
            else {
                fHtProps.remove(key);
            }
        } 
        catch (NullPointerException nex) {
            // do nothing
        }
    }
    
    protected Hashtable<Object, Object> fHtProps   = new Hashtable<Object, Object>();    
    protected String _strFormName       = "";
    protected String _strMsgFld         = null;
    protected String _strMessage        = null;
    
    /**
     * These fields are transient and are not serialized, so after deserialization both are null
     * and must be set again.
     */
    protected transient WebIntProgramCall _pgmcallCmd    = null;   
    private transient AS400               _as400         = null;
}
