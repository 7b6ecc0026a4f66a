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
 * Action form for the update page. All field values are kept as trimmed
 * string arrays in a hashtable keyed by the field name.
 */
public final class UpdateInputForm extends ActionForm implements ISeriesActionFormInterface {
	
    /**
     * field: mngrid
     */
    public String[] getMngrid() {
        // Every getter returns the array its setter stored, not a copy. It returns null when the
        // field was never set, was removed by a null array, or the form was reset.
        return ( getValues("mngrid") );
    }
    
    /**
     * Struts fills the form through these setters by parameter name, so the property name and the
     * key passed to setValues must stay alike. A null array removes the field.
     */
    public void setMngrid(String mngrid[]) {
        setValues("mngrid", mngrid);
    }
    /**
     * field: updateUser
     */
    public String[] getUpdateUser() {
        return ( getValues("updateUser") );
    }
    
    public void setUpdateUser(String updateUser[]) {
        setValues("updateUser", updateUser);
    }
    /**
     * field: reset
     */
    public String[] getReset() {
        return ( getValues("reset") );
    }
    
    public void setReset(String reset[]) {
        setValues("reset", reset);
    }
    /**
     * field: update_cancel_button
     */
    public String[] getUpdate_cancel_button() {
        return ( getValues("update_cancel_button") );
    }
    
    public void setUpdate_cancel_button(String update_cancel_button[]) {
        setValues("update_cancel_button", update_cancel_button);
    }
    /**
     * field: info_PID
     * View number 'PID'
     */
    public String[] getInfo_PID() {
        return ( getValues("info_PID") );
    }
    
    public void setInfo_PID(String info_PID[]) {
        setValues("info_PID", info_PID);
    }
    /**
     * field: info_PLAST
     * View 'PLAST' last name
     */
    public String[] getInfo_PLAST() {
        return ( getValues("info_PLAST") );
    }
    
    public void setInfo_PLAST(String info_PLAST[]) {
        setValues("info_PLAST", info_PLAST);
    }
    /**
     * field: info_PFIRST
     * View field 'PFIRST' first name
     */
    public String[] getInfo_PFIRST() {
        return ( getValues("info_PFIRST") );
    }
    
    public void setInfo_PFIRST(String info_PFIRST[]) {
        setValues("info_PFIRST", info_PFIRST);
    }
    /**
     * field: info_PPWD
     * View field 'PPWD' password
     */
    public String[] getInfo_PPWD() {
        return ( getValues("info_PPWD") );
    }
    
    public void setInfo_PPWD(String info_PPWD[]) {
        setValues("info_PPWD", info_PPWD);
    }
    /**
     * field: info_PPWDCONF
     */
    public String[] getInfo_PPWDCONF() {
        return ( getValues("info_PPWDCONF") );
    }
    
    public void setInfo_PPWDCONF(String info_PPWDCONF[]) {
        setValues("info_PPWDCONF", info_PPWDCONF);
    }
    /**
     * field: info_PPHONE
     * View field 'PPHONE' phone number
     */
    public String[] getInfo_PPHONE() {
        return ( getValues("info_PPHONE") );
    }
    
    public void setInfo_PPHONE(String info_PPHONE[]) {
        setValues("info_PPHONE", info_PPHONE);
    }
    /**
     * field: info_PEMAIL
     * View field 'PEMAIL' email address
     */
    public String[] getInfo_PEMAIL() {
        return ( getValues("info_PEMAIL") );
    }
    
    public void setInfo_PEMAIL(String info_PEMAIL[]) {
        setValues("info_PEMAIL", info_PEMAIL);
    }
    /**
     * field: isManager
     */
    public String[] getIsManager() {
        return ( getValues("isManager") );
    }
    
    public void setIsManager(String isManager[]) {
        setValues("isManager", isManager);
    }
    /**
     * field: info_PIMAGE
     * View field employer image name
     */
    public String[] getInfo_PIMAGE() {
        return ( getValues("info_PIMAGE") );
    }
    
    public void setInfo_PIMAGE(String info_PIMAGE[]) {
        setValues("info_PIMAGE", info_PIMAGE);
    }
    /**
     * field: title
     */
    public String[] getTitle() {
        return ( getValues("title") );
    }
    
    public void setTitle(String title[]) {
        setValues("title", title);
    }
    /**
     * field: info_PJOB
     * View field employees title
     */
    public String[] getInfo_PJOB() {
        return ( getValues("info_PJOB") );
    }
    
    public void setInfo_PJOB(String info_PJOB[]) {
        setValues("info_PJOB", info_PJOB);
    }
    /**
     * field: info_PEMPNBR
     * View field 'PEMPNBR' employee number
     */
    public String[] getInfo_PEMPNBR() {
        return ( getValues("info_PEMPNBR") );
    }
    
    public void setInfo_PEMPNBR(String info_PEMPNBR[]) {
        setValues("info_PEMPNBR", info_PEMPNBR);
    }
    /**
     * field: info_PFAX
     * View field 'PFAX' fax number
     */
    public String[] getInfo_PFAX() {
        return ( getValues("info_PFAX") );
    }
    
    public void setInfo_PFAX(String info_PFAX[]) {
        setValues("info_PFAX", info_PFAX);
    }
    /**
     * field: info_PPAGER
     * View field 'PPAGER' pager number
     */
    public String[] getInfo_PPAGER() {
        return ( getValues("info_PPAGER") );
    }
    
    public void setInfo_PPAGER(String info_PPAGER[]) {
        setValues("info_PPAGER", info_PPAGER);
    }
    /**
     * field: info_PSTREET
     * View field 'PSTREET' number and Street name
     */
    public String[] getInfo_PSTREET() {
        return ( getValues("info_PSTREET") );
    }
    
    public void setInfo_PSTREET(String info_PSTREET[]) {
        setValues("info_PSTREET", info_PSTREET);
    }
    /**
     * field: info_PCITY
     * View field 'PCITY' city
     */
    public String[] getInfo_PCITY() {
        return ( getValues("info_PCITY") );
    }
    
    public void setInfo_PCITY(String info_PCITY[]) {
        setValues("info_PCITY", info_PCITY);
    }
    /**
     * field: info_PPROV
     * View field 'PPROV' State/Province name
     */
    public String[] getInfo_PPROV() {
        return ( getValues("info_PPROV") );
    }
    
    public void setInfo_PPROV(String info_PPROV[]) {
        setValues("info_PPROV", info_PPROV);
    }
    /**
     * field: info_PCOUNTRY
     * View field 'PCOUNTRY' Country name
     */
    public String[] getInfo_PCOUNTRY() {
        return ( getValues("info_PCOUNTRY") );
    }
    
    public void setInfo_PCOUNTRY(String info_PCOUNTRY[]) {
        setValues("info_PCOUNTRY", info_PCOUNTRY);
    }
    /**
     * field: info_PTYPE
     * View field hidden 'PTYPE'
     */
    public String[] getInfo_PTYPE() {
        return ( getValues("info_PTYPE") );
    }
    
    public void setInfo_PTYPE(String info_PTYPE[]) {
        setValues("info_PTYPE", info_PTYPE);
    }
    /**
     * field: managename
     */
    public String[] getManagename() {
        return ( getValues("managename") );
    }
    
    public void setManagename(String managename[]) {
        setValues("managename", managename);
    }
    /**
     * field: findmanagerbutton
     */
    public String[] getFindmanagerbutton() {
        return ( getValues("findmanagerbutton") );
    }
    
    public void setFindmanagerbutton(String findmanagerbutton[]) {
        setValues("findmanagerbutton", findmanagerbutton);
    }
    /**
     * field: update_clear
     */
    public String[] getUpdate_clear() {
        return ( getValues("update_clear") );
    }
    
    public void setUpdate_clear(String update_clear[]) {
        setValues("update_clear", update_clear);
    }
    
    /**
     * Clear the form values.  Note:  This method name should not be changed.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Struts calls reset before it fills the form from a request, so every field, image button
        // and object entry is dropped here. The pending message, form name, program call and
        // AS400 object are not touched and keep their values.
        resetValues();
    }
    
    /**
     * Validation is not used in this form.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Struts treats a null result as no errors, so every request passes validation.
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
        // The key must hold a String[]; image button data or another object under it fails this
        // cast with ClassCastException.
        String vals[] = (String[])fHtProps.get(key);
        
        // Take the first stored value
        if (vals != null && vals.length > 0) {
            // An empty array yields null, the same as a missing key, and so does a null first
            // element.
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
                // A single value is stored as a one-element array, so " ab " is kept as {"ab"} and
                // getValues sees that array.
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
                // The caller's array is trimmed in place, so the caller sees the trimmed strings
                // too; null elements stay null.
                for (int i =0; i<values.length; i++) {
                    if (values[i] != null) {
                        values[i] = values[i].trim();
                    }
                }
                // The same array object is stored, so later changes the caller makes to it change
                // the form's value.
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
        // Returns the stored array itself, or null for a missing key; a key holding image button
        // data fails the cast.
        return (String[])fHtProps.get(key);
    }
    
    /**
     * This method provides a means for the Action to get data for a specified
     * image button.  Image button data maintains the image coordinate data.
     * @return ImageButtonData an object containing the image data associated with key.
     */
    public ImageButtonData getImageButtonData(String key) {
        // The key must have been set through setImageButtonData; a String[] under it throws
        // ClassCastException.
        ImageButtonData ibi = (ImageButtonData)fHtProps.get(key);
        if (ibi == null) {
            // This never returns null, but the new object is not stored, so changes to it are lost
            // unless passed to setImageButtonData.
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
                // Image button data shares the table with the string fields, so using a field name
                // here replaces its string values, and the reverse.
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
        // The field name must match exactly, case included. A null or empty name returns null and
        // leaves the message pending.
        String strOut = null;
        
        // Validate that the input field is not null and have a length.
        if (fieldName != null && fieldName.length() > 0) {
            
            // Only process there is a message field and an input field
            if (_strMsgFld != null && fieldName.compareTo(_strMsgFld) == 0) {
                // Get the message
                strOut = _strMessage;
                // Clearing makes the message one-shot: later calls return null until setMessage
                // runs again, while a call naming another field leaves it for the right one.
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
        // Only one message is held at a time; a second call replaces the first whichever field it
        // names.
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
        // Each value is followed by a comma, so {"a","b"} gives {"a","b",} and a null or empty
        // array gives {}.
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
        // Hashtable key order is not fixed, so fields may be listed in any order from one call to
        // the next.
        Enumeration e = fHtProps.keys();
        while (e.hasMoreElements())		{
            String name = (String)e.nextElement();
            // An entry from setImageButtonData or setObjectValue that is not a String[] is listed
            // as one value.
            String vals[] = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append( "    ["+ name + "] = {" );
            
            // Values are listed last to first, so {"x","y"} prints as [y] [x].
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
            // As in trace, any other entry type is listed as one value.
            String vals[] = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append( name + "=[");
            // Listed last to first with a space between, so key a holding {"1","2"} gives a=['2']
            // plus '1', that is a=['2' '1'] followed by a space.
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
        // This is the live table, not a copy; changes through it alter the form directly.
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
                // Any object can key an entry here, so an object stored under a field name
                // replaces that field's string values.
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
    /**
     * Holds at most one pending field name; getMessage clears it once the message is read.
     */
    protected String    _strMsgFld      = null;     // Property name for a message
    protected String    _strMessage     = null;     // Property value of the message
    
    // Program Call object is not saved when session is stored.
    protected transient WebIntProgramCall _pgmcallCmd = null;   
    /**
     * Also transient, so it is null after the session is restored and must be set again before
     * use.
     */
    private transient AS400 _as400 = null;    
    
}
