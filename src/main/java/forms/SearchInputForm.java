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
 * Form bean for the Search Input screen.
 */
@SuppressWarnings("serial")
public final class SearchInputForm
        extends ActionForm implements ISeriesActionFormInterface {

    /**
     * Getter method for search
     * @return String[]
     */
    public String[] getSearch() {
        // The stored array is returned as it is, so edits to its elements change the form. The
        // result is null if search was never set.
        return getValues("search");
    }

    /**
     * Setter method for search
     * @param value
     */
    public void setSearch(String[] value) {
        // Setting null removes the key. Otherwise the caller's array is trimmed in place and kept
        // by reference.
        setValues("search", value);
    }

    /**
     * Getter method for reset
     * @return String[]
     */
    public String[] getReset() {
        // This is the request field named reset. It is separate from reset(ActionMapping,
        // HttpServletRequest), which clears every key including this one.
        return getValues("reset");
    }

    /**
     * Setter method for reset
     * @param value
     */
    public void setReset(String[] value) {
        // The value is stored under the key "reset" like any other field, and the form-wide reset
        // removes it before each population.
        setValues("reset", value);
    }

    /**
     * Getter method for lastname
     * @return String[]
     */
    public String[] getLastname() {
        // The result is null when lastname is absent, and otherwise it is the stored array itself.
        return getValues("lastname");
    }

    /**
     * Setter method for lastname
     * @param value
     */
    public void setLastname(String[] value) {
        // Leading and trailing blanks are removed from each non-null element before it is stored.
        setValues("lastname", value);
    }

    /**
     * Getter method for firstname
     * @return String[]
     */
    public String[] getFirstname() {
        // The result is null when firstname is absent, and otherwise it is the stored array
        // itself.
        return getValues("firstname");
    }

    /**
     * Setter method for firstname
     * @param value
     */
    public void setFirstname(String[] value) {
        setValues("firstname", value);
    }

    /**
     * Getter method for email
     * @return String[]
     */
    public String[] getEmail() {
        // The result is null when email is absent, and otherwise it is the stored array itself.
        return getValues("email");
    }

    /**
     * Setter method for email
     * @param value
     */
    public void setEmail(String[] value) {
        setValues("email", value);
    }

    /**
     * Getter method for phone
     * @return String[]
     */
    public String[] getPhone() {
        // The result is null when phone is absent, and otherwise it is the stored array itself.
        return getValues("phone");
    }

    /**
     * Setter method for phone
     * @param value
     */
    public void setPhone(String[] value) {
        setValues("phone", value);
    }
  
    /**
     * Sets all the Search Input screen's fields to their default values.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param request
     *            The HTTP request we are processing
     */    
    public void reset(ActionMapping mapping, HttpServletRequest request) {      
        // Struts calls reset before it copies request parameters in, so a field missing from the
        // request reads as null afterwards. The message and linked objects survive.
        this.resetValues();
    }

    /**
     * Validates the bean properties of the Search Input screen.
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
        // Struts takes a null result to mean no errors, so no search input is rejected here.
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
        
        // A null key throws NullPointerException, and a key holding an ImageButtonData throws
        // ClassCastException.
        String[] vals = (String[]) fHtProps.get(key);
        // An empty array gives null, the same as an unset key.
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
        // A new array is stored on each call, so " Smith " is kept as {"Smith"}. An array got
        // earlier from getValues no longer reflects the form.
        String[] vals = new String[1];
        
        try {
            if (value != null) {
                value = value.trim();
                vals[0] = value;
                fHtProps.put(key, vals);
            }
            else {
                // A null key throws inside Hashtable, the exception is caught, and nothing
                // changes.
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
            
            // For example, {" a ", null} is stored as {"a", null}, in the same array object the
            // caller passed.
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
            // This object is not stored, so edits to it are lost unless it is passed back through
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

	  // The name must be non-empty and exactly equal to the stored field. A match clears the
	  // message, so it is handed out only once.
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
        // Only one message is kept per form, so this overwrites any earlier one.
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
        
        // For example, {"a","b"} gives {"a","b",} with a trailing comma, and null gives {}.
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
     *    a String representation for this SearchInputForm object
     */    
    public String trace() {        
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
                    
        // Every entry must have a String key, or ClassCastException ends the dump; a value that is
        // not a String[] is listed as one value. Key order follows Hashtable and is not fixed.
        Enumeration e = fHtProps.keys();
        while ( e.hasMoreElements() ) {
            String name = (String)e.nextElement();
            String[] vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            
            sb.append("    [" + name + "] = {");
            // Values are printed last to first, so {"a","b"} appears as [b] [a].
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
            // For example, firstname with {"a","b"} gives firstname=['b' 'a'] followed by a space.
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
          // This returns the live table, so writes through it skip trimming and null removal.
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
            // A null value removes the key, and a null key leaves the table unchanged.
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
     * These fields are transient and are not serialized, so after deserialization they are null
     * until set again.
     */
    protected transient WebIntProgramCall _pgmcallCmd    = null;   
    private transient AS400               _as400         = null;
}
