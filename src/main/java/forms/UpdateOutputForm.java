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
 * Action form holding the values returned by the update. All field values
 * are kept as trimmed string arrays in a hashtable keyed by the field name.
 */
public final class UpdateOutputForm extends ActionForm implements ISeriesActionFormInterface {
    
    /**
     * Clear the form values.  Note:  This method name should not be changed.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Clears only the hashtable; the message, form name, program call and AS400 object keep
        // their values across requests.
        resetValues();
    }
    
    /**
     * Validation is not used in this form.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // A null result means no errors to Struts, so nothing is ever rejected here.
        return null ;
    }
    
    /*
     **************************************************************************
     * Storage of properties in this form
     **************************************************************************
     */
    
    /**
     * This method returns the first value stored for a specified key.
     * @param key the key of the property
     * @return String the first value associated with key, or null.
     */
    public String getValue(String key) {
        // Get the values from the hashtable
        String strOut = null;
        String vals[] = (String[])fHtProps.get(key);
        
        // Take the first stored value
        if (vals != null && vals.length > 0) {
            // An empty array or a null first element yields null, the same as a missing key.
            strOut = vals[0];
        }
        return strOut;
    }
    
    /**
     * This method provides a way for the Action to specify a value for a property.
     * @param key key of the property
     * @param value the value to set for the specified property.
     */
    public void setValue(String key, String value) {
        // The hashtable rejects a null key, so NullPointerException is ignored.
        String vals[] = new String[1];
        
        try {
            if (value != null) {
                // Stored trimmed as a one-element array, so " ab " becomes {"ab"}.
                value = value.trim();
                vals[0] = value;
                fHtProps.put(key, vals);
            } else {
                fHtProps.remove(key);   // NullPointerException thrown here.
            }
        } catch (NullPointerException e) {
            
        }
    }
    
    /**
     * This method provides a way for the Action to specify multiple values
     * (array) for a property.
     * @param key key of the property
     * @param values the array of values to set for the specified property.
     */
    public void setValues(String key, String values[]) {
        try {
            if (values != null) {
                // Trims the caller's array in place; null elements stay null.
                for (int i =0; i<values.length; i++) {
                    if (values[i] != null) {
                        values[i] = values[i].trim();
                    }
                }
                // The caller's array itself is stored, so later changes to it show in the form.
                fHtProps.put(key, values); // NullPointerException thrown here.
            } else {
                fHtProps.remove(key);
            }
        } catch (NullPointerException e) {
        }
    }
    
    /**
     * This method provides a means to return an array of values for a
     * specified key.
     * @param key key of the property
     * @return String[] the array of values associated with key.
     */
    public String[] getValues(String key) {
        // Get the values from the hashtable
        // The stored array is returned as is, or null when the key is missing.
        return (String[])fHtProps.get(key);
    }
    
    /**
     * This method provides a means for the Action to get data for a specified
     * image button.  Image button data maintains the image coordinate data.
     * @return ImageButtonData an object containing the image data associated with key.
     */
    public ImageButtonData getImageButtonData(String key) {
        ImageButtonData ibi = (ImageButtonData)fHtProps.get(key);
        if (ibi == null) {
            // Never null, but this new object is not stored unless passed to setImageButtonData.
            ibi = new ImageButtonData();
        }
        return ibi;
    }
    
    /**
     * This method provides a way for the Action to specify value
     * information for a image button.
     * @param key field identifier
     * @param data the image map data
     */
    public void setImageButtonData(String key, ImageButtonData data) {
        try {
            if (data != null) {
                // Shares the table with string fields, so the same key replaces their values.
                fHtProps.put(key, data);
            } else {
                fHtProps.remove(key);
            }
        } catch (NullPointerException e) {
        }
    }
    
    /**
     * Internal method to reset values kept in this hastable.
     */
    protected void resetValues()  {
        fHtProps.clear();
    }
    
    /*
     **************************************************************************
     * Form message from the bean.
     **************************************************************************
     */
    /**
     * Returns the message and clears the message out of the bean. The message
     * is also reset when the form has been reset (by the struts framework).
     *
     * @param fieldName the field interested in the message for
     * @return the message corresponding to the field
     */
    public String getMessage(String fieldName) {
        // Needs an exact, case-sensitive match; a null or empty name returns null and keeps the
        // message.
        String strOut = null;
        
        // Validate that the input field is not null and have a length.
        if (fieldName != null && fieldName.length() > 0) {
            
            // Only process there is a message field and an input field
            if (_strMsgFld != null && fieldName.compareTo(_strMsgFld) == 0) {
                // Get the message
                strOut = _strMessage;
                // The message is returned once; later calls get null until setMessage runs again.
                _strMsgFld  = null;
                _strMessage = null;
            }
        }
        return strOut;
    }
    
    /**
     * Set the message in the bean
     *
     * @param strMsgFld the field the message is related to
     * @param strMessage the actual message
     */
    public void setMessage(String strMsgFld, String strMessage) {
        // A second call replaces any pending message, whatever field it names.
        _strMsgFld = strMsgFld;
        _strMessage = strMessage;
    }
    
    
    /*
     ******************************************************************************
     * Set and Get name of form.
     ******************************************************************************
     */
    public void setFormName(String strFormName) {
        _strFormName = strFormName;
    }
    public String getFormName() {
        return _strFormName;
    }
    
    /*
     ******************************************************************************
     * Trace methods
     ******************************************************************************
     */
    /**
     * Build a string for a set of string values surrounded by  { and }
     * e.g. {"value1","value2"}
     */
    private String traceStrings(String[] values) {
        String strOut;
        // A comma follows each value, so {"a","b"} gives {"a","b",}; null or empty gives {}.
        strOut = "{";
        if (values != null && values.length > 0) {
            for (int i=0; i < values.length; i++)
                strOut += "\"" + values[i] + "\",";
        }
        strOut += "}";
        
        return strOut;
    }
    
    /**
     * Trace the objects fields data.
     */
    public  String trace() {
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
        Enumeration e = fHtProps.keys();
        while (e.hasMoreElements())		{
            String name = (String)e.nextElement();
            // Image data or other objects, which are not String[], are listed as one value.
            String vals[] = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append( "    ["+ name + "] = {" );
            
            // Last value first, so {"x","y"} prints [y] [x].
            for (int i=vals.length-1; i >= 0; i--) {
                sb.append("[" + vals[i] +  "] ");
            }
            sb.append( "}<br>\r\n" );
        }
        sb.append( "}<br>\r\n ");
        return sb.toString();
    }
    /**
     * Build a string of the fields and their values
     */
    public String getValuesString() {
        StringBuffer sb = new StringBuffer();
        Enumeration e = fHtProps.keys();
        
        while (e.hasMoreElements())		{
            String name = (String)e.nextElement();
            String vals[] = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append( name + "=[");
            // Last value first with spaces, so {"1","2"} gives ['2' '1'].
            for (int i=vals.length-1; i >= 0; i--) {
                sb.append("'" + vals[i] +  "'");
                if (i > 0)
                    sb.append(" ");
            }
            sb.append( "] " );
        }
        
        return sb.toString();
    }
    
    
    /**
     * Get the Program Call Command object
     * @return the program call command object
     */
    public WebIntProgramCall getProgramCallCommand () {
        return _pgmcallCmd;
    }
    
    /**
     * Set the ProgramCallCommand object
     * @param pgmcallCmd program call command object
     */
    public void setProgramCallCommand (WebIntProgramCall pgmcallCmd) {
        _pgmcallCmd = pgmcallCmd;
    }
    /**
     * Set the AS400 Object
     */
    public void setAS400Object (AS400 as400) {
        _as400 = as400;
    }
    /**
     * Get the AS400 Object
     */
    public AS400 getAS400Object () {
        return _as400;
    }
    
    public String getMsgFld() {
        return _strMsgFld;
    }
    /*
     * getValuesTable method returns the hashtable of properties
     */
    public Hashtable getValuesTable() {
        // The live table, not a copy.
        return fHtProps;
    }
    
    
    /**
     * Stores any object under the given key, without trimming
     * @param key The form field we are interested in
     * @param value The object to store, or null to remove the field
     */
    public void setObjectValue(Object key, Object value) {
        try {
            if (value != null) {
                fHtProps.put(key, value); // NullPointerException thrown here.
            } else {
                fHtProps.remove(key);
            }
        } catch (NullPointerException e) {
        }
    }
    
    /*
     * Instance Variables
     */
    protected Hashtable fHtProps = new Hashtable(); // Hash table to keep field values
    protected String    _strFormName    = "";       // Name of the form page
    protected String    _strMsgFld      = null;     // Property name for a message
    protected String    _strMessage     = null;     // Property value of the message
    
    // Program Call object is not saved when session is stored.
    protected transient WebIntProgramCall _pgmcallCmd = null;
    /**
     * Transient as well, so null after session restore until set again.
     */
    private transient AS400 _as400 = null;
    
}
