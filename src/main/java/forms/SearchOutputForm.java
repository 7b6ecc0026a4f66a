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
 * Form bean for the Search Output screen.
 */
@SuppressWarnings("serial")
public final class SearchOutputForm
        extends ActionForm implements ISeriesActionFormInterface {

    /**
     * Sets all the Search Output screen's fields to their default values.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param request
     *            The HTTP request we are processing
     */    
    public void reset(ActionMapping mapping, HttpServletRequest request) {      
        // Struts calls reset before it populates the form, so all stored values are cleared. The
        // message, form name and linked objects are kept.
        this.resetValues();
    }

    /**
     * Validates the bean properties of the Search Output screen.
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
        // A null result tells Struts there are no errors.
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
        
        // A null key throws NullPointerException, and a non-array value throws ClassCastException.
        String[] vals = (String[]) fHtProps.get(key);
        // A missing key and an empty array both give null.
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
        // A new one-element array holding the trimmed value is stored, so "  7 " becomes {"7"}.
        String[] vals = new String[1];
        
        try {
            if (value != null) {
                value = value.trim();
                vals[0] = value;
                fHtProps.put(key, vals);
            }
            else {
                // With a null key, Hashtable throws, the exception is swallowed, and the table is
                // unchanged.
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
            
            // The caller's array is trimmed in place and stored by reference, and null elements
            // are kept.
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
        // A key holding a String[] throws ClassCastException.
        ImageButtonData data = (ImageButtonData) fHtProps.get(key);
        
        if (data == null) {
            // The fallback is not stored, so edits to it are not kept.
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

	  // A match needs a non-empty name equal to the stored field name, and it clears the message
	  // so it is returned only once.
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
        // A second call replaces the first message, even for a different field.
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
        
        // For example, {"a"} gives {"a",} and null or empty gives {}.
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
     *    a String representation for this SearchOutputForm object
     */    
    public String trace() {        
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
                    
        // A value that is not a String[], such as an ImageButtonData entry, is listed as one
        // value.
        Enumeration e = fHtProps.keys();
        while ( e.hasMoreElements() ) {
            String name = (String)e.nextElement();
            String[] vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            
            sb.append("    [" + name + "] = {");
            // Elements are listed in reverse, so {"a","b"} prints [b] [a].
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
            // For example, key k with {"a","b"} gives k=['b' 'a'] followed by a space, and an
            // empty array gives k=[] followed by a space.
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
          // Callers get the live table, not a copy.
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
        try {
            // Any key type is accepted, but the dump methods need String keys.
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
     * These fields are transient and are lost on serialization, so both read as null afterwards.
     */
    protected transient WebIntProgramCall _pgmcallCmd    = null;   
    private transient AS400               _as400         = null;
}
