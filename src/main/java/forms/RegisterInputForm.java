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
 * <p>
 * Form bean for registration. This form accepts input from a JavaServer Pages view and stores it for use when calling
 * the associated iSeries commands, programs, and/or service programs.
 * </p>
 */
public final class RegisterInputForm extends ActionForm implements ISeriesActionFormInterface {
    // ---------------------------------------------------------- Properties

    /**
     * Returns the value of the submit field.
     *
     * @return the value of the submit form field.
     */
    public String[] getSubmit() {
        // Null unless the request carried a submit parameter, since reset clears the table before
        // Struts fills the form.
        return (getValues("submit"));
    }

    /**
     * Sets the value of the submit field.
     *
     * @param submit
     *            The new submit value.
     */
    public void setSubmit(String[] submit) {
        // Struts passes the request's values here. The array is trimmed in place and stored
        // without copying.
        setValues("submit", submit);
    }

    /**
     * Returns the value of the reset field.
     *
     * @return the value of the reset form field.
     */
    public String[] getReset() {
        // Returns the stored array or null. Like every field here, it is stored under its property
        // name.
        return (getValues("reset"));
    }

    /**
     * Sets the value of the reset field.
     *
     * @param reset
     *            The new reset value.
     */
    public void setReset(String[] reset) {
        setValues("reset", reset);
    }

    /**
     * Returns the value of the create_cancel field.
     *
     * @return the value of the create_cancel form field.
     */
    public String[] getCreate_cancel() {
        return (getValues("create_cancel"));
    }

    /**
     * Sets the value of the create_cancel field.
     *
     * @param create_cancel
     *            The new create_cancel value.
     */
    public void setCreate_cancel(String[] create_cancel) {
        // A null array removes the create_cancel field rather than storing null.
        setValues("create_cancel", create_cancel);
    }

    /**
     * Returns the value of the i_PID field.
     *
     * @return the value of the i_PID form field.
     */
    public String[] getI_PID() {
        return (getValues("i_PID"));
    }

    /**
     * Sets the value of the i_PID field.
     *
     * @param i_PID
     *            The new i_PID value.
     */
    public void setI_PID(String[] i_PID) {
        // Stored under the key "i_PID"; getValue("i_PID") returns only the first of several
        // submitted values.
        setValues("i_PID", i_PID);
    }

    /**
     * Returns the value of the i_PLAST field.
     *
     * @return the value of the i_PLAST form field.
     */
    public String[] getI_PLAST() {
        return (getValues("i_PLAST"));
    }

    /**
     * Sets the value of the i_PLAST field.
     *
     * @param i_PLAST
     *            The new i_PLAST value.
     */
    public void setI_PLAST(String[] i_PLAST) {
        setValues("i_PLAST", i_PLAST);
    }

    /**
     * Returns the value of the i_PFIRST field.
     *
     * @return the value of the i_PFIRST form field.
     */
    public String[] getI_PFIRST() {
        return (getValues("i_PFIRST"));
    }

    /**
     * Sets the value of the i_PFIRST field.
     *
     * @param i_PFIRST
     *            The new i_PFIRST value.
     */
    public void setI_PFIRST(String[] i_PFIRST) {
        setValues("i_PFIRST", i_PFIRST);
    }

    /**
     * Returns the value of the i_PPWD field.
     *
     * @return the value of the i_PPWD form field.
     */
    public String[] getI_PPWD() {
        return (getValues("i_PPWD"));
    }

    /**
     * Sets the value of the i_PPWD field.
     *
     * @param i_PPWD
     *            The new i_PPWD value.
     */
    public void setI_PPWD(String[] i_PPWD) {
        // Leading and trailing spaces are trimmed like every other field, so " ab " is stored as
        // "ab".
        setValues("i_PPWD", i_PPWD);
    }

    /**
     * Returns the value of the i_PPWDCONF field.
     *
     * @return the value of the i_PPWDCONF form field.
     */
    public String[] getI_PPWDCONF() {
        return (getValues("i_PPWDCONF"));
    }

    /**
     * Sets the value of the i_PPWDCONF field.
     *
     * @param i_PPWDCONF
     *            The new i_PPWDCONF value.
     */
    public void setI_PPWDCONF(String[] i_PPWDCONF) {
        // Trimmed the same way as i_PPWD, so any comparison of the two sees trimmed values.
        setValues("i_PPWDCONF", i_PPWDCONF);
    }

    /**
     * Returns the value of the i_PPHONE field.
     *
     * @return the value of the i_PPHONE form field.
     */
    public String[] getI_PPHONE() {
        return (getValues("i_PPHONE"));
    }

    /**
     * Sets the value of the i_PPHONE field.
     *
     * @param i_PPHONE
     *            The new i_PPHONE value.
     */
    public void setI_PPHONE(String[] i_PPHONE) {
        setValues("i_PPHONE", i_PPHONE);
    }

    /**
     * Returns the value of the i_PEMAIL field.
     *
     * @return the value of the i_PEMAIL form field.
     */
    public String[] getI_PEMAIL() {
        return (getValues("i_PEMAIL"));
    }

    /**
     * Sets the value of the i_PEMAIL field.
     *
     * @param i_PEMAIL
     *            The new i_PEMAIL value.
     */
    public void setI_PEMAIL(String[] i_PEMAIL) {
        setValues("i_PEMAIL", i_PEMAIL);
    }

    /**
     * Returns the value of the i_isManager field.
     *
     * @return the value of the i_isManager form field.
     */
    public String[] getI_isManager() {
        return (getValues("i_isManager"));
    }

    /**
     * Sets the value of the i_isManager field.
     *
     * @param i_isManager
     *            The new i_isManager value.
     */
    public void setI_isManager(String[] i_isManager) {
        // Stored as a String array like every other field; nothing here converts it to a boolean.
        setValues("i_isManager", i_isManager);
    }

    /**
     * Returns the value of the i_PIMAGE field.
     *
     * @return the value of the i_PIMAGE form field.
     */
    public String[] getI_PIMAGE() {
        return (getValues("i_PIMAGE"));
    }

    /**
     * Sets the value of the i_PIMAGE field.
     *
     * @param i_PIMAGE
     *            The new i_PIMAGE value.
     */
    public void setI_PIMAGE(String[] i_PIMAGE) {
        setValues("i_PIMAGE", i_PIMAGE);
    }

    /**
     * Returns the value of the i_title field.
     *
     * @return the value of the i_title form field.
     */
    public String[] getI_title() {
        return (getValues("i_title"));
    }

    /**
     * Sets the value of the i_title field.
     *
     * @param i_title
     *            The new i_title value.
     */
    public void setI_title(String[] i_title) {
        setValues("i_title", i_title);
    }

    /**
     * Returns the value of the i_PJOB field.
     *
     * @return the value of the i_PJOB form field.
     */
    public String[] getI_PJOB() {
        return (getValues("i_PJOB"));
    }

    /**
     * Sets the value of the i_PJOB field.
     *
     * @param i_PJOB
     *            The new i_PJOB value.
     */
    public void setI_PJOB(String[] i_PJOB) {
        setValues("i_PJOB", i_PJOB);
    }

    /**
     * Returns the value of the i_PEMPNBR field.
     *
     * @return the value of the i_PEMPNBR form field.
     */
    public String[] getI_PEMPNBR() {
        return (getValues("i_PEMPNBR"));
    }

    /**
     * Sets the value of the i_PEMPNBR field.
     *
     * @param i_PEMPNBR
     *            The new i_PEMPNBR value.
     */
    public void setI_PEMPNBR(String[] i_PEMPNBR) {
        setValues("i_PEMPNBR", i_PEMPNBR);
    }

    /**
     * Returns the value of the i_PFAX field.
     *
     * @return the value of the i_PFAX form field.
     */
    public String[] getI_PFAX() {
        return (getValues("i_PFAX"));
    }

    /**
     * Sets the value of the i_PFAX field.
     *
     * @param i_PFAX
     *            The new i_PFAX value.
     */
    public void setI_PFAX(String[] i_PFAX) {
        setValues("i_PFAX", i_PFAX);
    }

    /**
     * Returns the value of the i_PPAGER field.
     *
     * @return the value of the i_PPAGER form field.
     */
    public String[] getI_PPAGER() {
        return (getValues("i_PPAGER"));
    }

    /**
     * Sets the value of the i_PPAGER field.
     *
     * @param i_PPAGER
     *            The new i_PPAGER value.
     */
    public void setI_PPAGER(String[] i_PPAGER) {
        setValues("i_PPAGER", i_PPAGER);
    }

    /**
     * Returns the value of the i_PSTREET field.
     *
     * @return the value of the i_PSTREET form field.
     */
    public String[] getI_PSTREET() {
        return (getValues("i_PSTREET"));
    }

    /**
     * Sets the value of the i_PSTREET field.
     *
     * @param i_PSTREET
     *            The new i_PSTREET value.
     */
    public void setI_PSTREET(String[] i_PSTREET) {
        setValues("i_PSTREET", i_PSTREET);
    }

    /**
     * Returns the value of the i_PCITY field.
     *
     * @return the value of the i_PCITY form field.
     */
    public String[] getI_PCITY() {
        return (getValues("i_PCITY"));
    }

    /**
     * Sets the value of the i_PCITY field.
     *
     * @param i_PCITY
     *            The new i_PCITY value.
     */
    public void setI_PCITY(String[] i_PCITY) {
        setValues("i_PCITY", i_PCITY);
    }

    /**
     * Returns the value of the i_PPROV field.
     *
     * @return the value of the i_PPROV form field.
     */
    public String[] getI_PPROV() {
        return (getValues("i_PPROV"));
    }

    /**
     * Sets the value of the i_PPROV field.
     *
     * @param i_PPROV
     *            The new i_PPROV value.
     */
    public void setI_PPROV(String[] i_PPROV) {
        setValues("i_PPROV", i_PPROV);
    }

    /**
     * Returns the value of the i_PCOUNTRY field.
     *
     * @return the value of the i_PCOUNTRY form field.
     */
    public String[] getI_PCOUNTRY() {
        return (getValues("i_PCOUNTRY"));
    }

    /**
     * Sets the value of the i_PCOUNTRY field.
     *
     * @param i_PCOUNTRY
     *            The new i_PCOUNTRY value.
     */
    public void setI_PCOUNTRY(String[] i_PCOUNTRY) {
        setValues("i_PCOUNTRY", i_PCOUNTRY);
    }

    /**
     * Returns the value of the i_PTYPE field.
     *
     * @return the value of the i_PTYPE form field.
     */
    public String[] getI_PTYPE() {
        return (getValues("i_PTYPE"));
    }

    /**
     * Sets the value of the i_PTYPE field.
     *
     * @param i_PTYPE
     *            The new i_PTYPE value.
     */
    public void setI_PTYPE(String[] i_PTYPE) {
        setValues("i_PTYPE", i_PTYPE);
    }

    /**
     * Returns the value of the managename field.
     *
     * @return the value of the managename form field.
     */
    public String[] getManagename() {
        return (getValues("managename"));
    }

    /**
     * Sets the value of the managename field.
     *
     * @param managename
     *            The new managename value.
     */
    public void setManagename(String[] managename) {
        // A value of "  " is kept as "" rather than removed, so getValue("managename") returns ""
        // and not null.
        setValues("managename", managename);
    }

    /**
     * Returns the value of the findmanagerbutton field.
     *
     * @return the value of the findmanagerbutton form field.
     */
    public String[] getFindmanagerbutton() {
        return (getValues("findmanagerbutton"));
    }

    /**
     * Sets the value of the findmanagerbutton field.
     *
     * @param findmanagerbutton
     *            The new findmanagerbutton value.
     */
    public void setFindmanagerbutton(String[] findmanagerbutton) {
        setValues("findmanagerbutton", findmanagerbutton);
    }

    /**
     * Returns the value of the reg_clear field.
     *
     * @return the value of the reg_clear form field.
     */
    public String[] getReg_clear() {
        return (getValues("reg_clear"));
    }

    /**
     * Sets the value of the reg_clear field.
     *
     * @param reg_clear
     *            The new reg_clear value.
     */
    public void setReg_clear(String[] reg_clear) {
        setValues("reg_clear", reg_clear);
    }

    /**
     * Returns the value of the mngrid field.
     *
     * @return the value of the mngrid form field.
     */
    public String[] getMngrid() {
        return (getValues("mngrid"));
    }

    /**
     * Sets the value of the mngrid field.
     *
     * @param mngrid
     *            The new mngrid value.
     */
    public void setMngrid(String[] mngrid) {
        // The array passed in is changed in place by trimming; a caller holding it sees the
        // trimmed values.
        setValues("mngrid", mngrid);
    }

    // --------------------------------------------------------- Public Methods
    /**
     * Resets all properties to their default values.
     *
     * @param mapping
     *            The mapping used to select this instance.
     * @param request
     *            The servlet request we are processing.
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Struts calls reset before copying request parameters in. Clearing the table keeps fields
        // absent from the new request from keeping earlier values. The message, form name, program
        // call and AS400 object are not cleared.
        resetValues();
    }

    // ------------------------------------------------------- Validation Methods

    /**
     * Validates the properties that have been set for this HTTP request. No validation is performed, so
     * <code>null</code> is always returned.
     *
     * @param mapping
     *            The mapping used to select this instance.
     * @param request
     *            The servlet request we are processing.
     *
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Struts treats null as no errors, so every request reaches the action.
        return null;
    }

    /**
     * Returns the value of the first string in a String array for the specified string name.
     *
     * @param name
     *            The name of the parameter.
     * @return The first string value for the specified name.
     */
    public String getValue(String name) {
        String strOut = null;

        // Throws ClassCastException if the name holds an ImageButtonData or another object added
        // through setObjectValue.
        String values[] = (String[]) fHtProps.get(name);

        if (values != null) {
            // An empty array and a missing field both give null.
            if (values.length > 0) {
                strOut = values[0];
            }
        }

        return (strOut);
    }

    /**
     * Sets a string parameter to be a string array containing only the new value.
     *
     * @param name
     *            The name of the parameter.
     * @param value
     *            The value of the parameter.
     */
    public void setValue(String name, String value) {
        // Trim spacing for the begin and end of the string.
        String[] values = new String[1];

        // Hashtable throws NullPointerException for a null key. It is caught, so a null name
        // changes nothing and reports nothing.
        try {
            if (value != null) {
                // A blank value is stored as "", not removed.
                value = value.trim();
                values[0] = value;
                fHtProps.put(name, values);
            } else {
                fHtProps.remove(name);
            }
        } catch (NullPointerException nullEx) {
        }
    }

    /**
     * Specifies new value for form field Strings with the specified name.
     *
     * @param name
     *            The name of the parameter.
     * @param values
     *            A String array containing the values to store for the named parameter.
     */
    public void setValues(String name, String[] values) {
        // Trim spacing for the begin and end of each string.
        try {
            if (values != null) {
                // Null elements are kept. {" a ", null} is stored as {"a", null}, in the caller's
                // own array.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null) {
                        values[i] = values[i].trim();
                    }
                }
                fHtProps.put(name, values);
            } else {
                fHtProps.remove(name);
            }
        } catch (NullPointerException nullEx) {
        }

    }

    /**
     * Returns an array of String objects containing all of the values the given form field parameter has, or
     * <code>null</code> if the form field parameter does not exist.
     *
     * @param name
     *            A String specifying that parameter of the form to be looked up.
     * @return An array of Strings containing all of the values the given parameter has, or <code>null</code> if the
     *         parameter does not exist.
     */
    public String[] getValues(String name) {
        // The live array is returned, so caller edits change the form data.
        return ((String[]) fHtProps.get(name));
    }

    /**
     * Returns the value of a named form field parameter as an <code>ImageButtonData</code> object.
     *
     * @param name
     *            A String specifying the name of the image button form field parameter on the client.
     * @return the image button data.
     */
    public ImageButtonData getImageButtonData(String name) {
        // Throws ClassCastException if the name holds a String array. A missing entry gives a new
        // empty ImageButtonData, which is not stored.
        ImageButtonData ibdTmp = (ImageButtonData) fHtProps.get(name);
        if (ibdTmp == null) {
            ibdTmp = new ImageButtonData();
        }

        return (ibdTmp);
    }

    /**
     * Sets the value of an <code>ImageButtonData</code> object.
     *
     * @param name
     *            A String specifying the name of the image button form field parameter on the client.
     * @param ibdValue
     *            The image button data.
     */
    public void setImageButtonData(String name, ImageButtonData ibdValue) {
        try {
            if (ibdValue != null) {
                fHtProps.put(name, ibdValue);
            } else {
                fHtProps.remove(name);
            }
        } catch (NullPointerException nullEx) {
        }
    }

    /**
     * Resets all property values to their default values.
     */
    protected void resetValues() {
        // Clears the fields only.
        fHtProps.clear();
    }

    /**
     * Returns display message for specified name.
     *
     * @param fldName
     *            The name of the field on the form.
     * @return the message to pass to the form, or null if the message is not meant for this field.
     */
    @Override
    public String getMessage(String fldName) {
        String strOut = null;

        if (fldName != null && fldName.length() > 0) {
            // Exact, case-sensitive match. A null or empty field name returns null and leaves the
            // message pending.
            if (_strMsgFld != null && fldName.compareTo(_strMsgFld) == 0) {
                strOut = _strMessage;

                // The message is handed out only once.
                _strMsgFld = null;
                _strMessage = null;
            }
        }

        return (strOut);
    }

    /**
     * Sets display message for specified name.
     *
     * @param fldName
     *            The name of the field on the form.
     * @param message
     *            Message.
     */
    @Override
    public void setMessage(String fldName, String message) {
        // One message at a time; a later call replaces an earlier one for any field.
        _strMsgFld = fldName;
        _strMessage = message;
    }

    /**
     * Sets the value of the form name.
     *
     * @param strFormName
     *            The form name.
     */
    @Override
    public void setFormName(String strFormName) {
        _strFormName = strFormName;
    }

    /**
     * Returns the value of the form name.
     *
     * @return the form name.
     */
    @Override
    public String getFormName() {
        return (_strFormName);
    }

    /**
     * Returns string of list of string values.
     *
     * @param strings
     *            The array of strings.
     * @return A String containing the list of strings.
     */
    private String traceStrings(String strings[]) {
        // Each element is followed by a comma: {"x","y"} gives {"x","y",}. A null or empty array
        // gives {}.
        String strOut = "{";

        if (strings != null) {
            if (strings.length > 0) {
                for (int s = 0; s < strings.length; s++) {
                    strOut += "\"" + strings[s] + "\",";
                }
            }
        }

        strOut += "}";

        return (strOut);
    }

    /**
     * Returns string describing this ActionForm and current data.
     *
     * @return A String containing the list of names and values contained in the form.
     */
    @Override
    public String trace() {
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n<br>  Form "
                + this.getClass().getName() + " data { <br>\r\n ");

        String name = null;
        String[] vals = null;
        // Fields appear in Hashtable enumeration order, not the order set.
        Enumeration enm = fHtProps.keys();

        while (enm.hasMoreElements()) {
            name = (String) enm.nextElement();
            // Keys must be String, or the cast throws. A value that is not a String[], for example
            // an ImageButtonData, is listed as one value.
            vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append("    [" + name + "] = {");
            // Values print last first: i_PID={"1","2"} gives "    [i_PID] = {[2] [1] }<br>\r\n".
            for (int i = vals.length - 1; i >= 0; --i) {
                sb.append("[" + vals[i] + "] ");
            }
            sb.append("}<br>\r\n");
        }
        sb.append("}<br>\r\n ");
        return sb.toString();
    }

    /**
     * Returns string containing all form parameters as
     * "name=['last-val' ... 'first-val'] ", with each parameter's values in reverse order.
     *
     * @return The values of the form
     */
    @Override
    public String getValuesString() {
        StringBuffer sb = new StringBuffer();
        String name = null;
        String[] vals = null;
        Enumeration enm = fHtProps.keys();

        while (enm.hasMoreElements()) {
            name = (String) enm.nextElement();
            vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append(name + "=[");
            // x={"a","b"} gives "x=['b' 'a'] ", an empty array gives "x=[] ", and every entry ends
            // with a space.
            for (int i = vals.length - 1; i >= 0; --i) {
                sb.append("'" + vals[i] + "'");
                if (i > 0) {
                    sb.append(" ");
                }
            }
            sb.append("] ");
        }
        return sb.toString();
    }

    /**
     * Returns the <code>WebIntProgramCall</code> entity bean associated with this form.
     *
     * @return the program call command.
     */
    @Override
    public WebIntProgramCall getProgramCallCommand() {
        // Transient, so this is null after deserialization until set again. The same holds for the
        // AS400 object.
        return (_pgmcallCmd);
    }

    /**
     * Sets the <code>WebIntProgramCall</code> entity bean associated with this form.
     *
     * @param pgmcallCmd
     *            the program call command.
     */
    @Override
    public void setProgramCallCommand(WebIntProgramCall pgmcallCmd) {
        _pgmcallCmd = pgmcallCmd;
    }

    /**
     * Returns the <code>AS400</code> object the form uses for accessing resources.
     *
     * @return AS400 object.
     */
    public AS400 getAS400Object() {
        return (_as400);
    }

    /**
     * Sets the <code>AS400</code> object to use for access to resources.
     *
     * @param as400
     *            AS400 object.
     */
    public void setAS400Object(AS400 as400) {
        _as400 = as400;
    }

    /**
     * Gets the message field.
     *
     * @return The message field.
     */
    public String getMsgFld() {
        return (_strMsgFld);
    }

    /**
     * Returns table holding all form data.
     *
     * @return the hash-table containing form data.
     */
    public Hashtable getValuesTable() {
        // Returns the live table, not a copy. Entries put through it are not trimmed.
        return (fHtProps);
    }

    /**
     * Sets a object parameter value.
     *
     * @param name
     *            The name of the object parameter.
     * @param value
     *            The value of the parameter.
     */
    public void setObjectValue(Object name, Object value) {
        try {
            if (value != null) {
                // Any key and value type is accepted, but trace and getValuesString need String
                // keys.
                fHtProps.put(name, value);
            } else {
                fHtProps.remove(name);
            }
        } catch (NullPointerException nullEx) {
        }
    }

    // --------------------------------------------------------- Instance Variables

    /**
     * The set of properties that are managed by this JavaBean.
     */
    protected Hashtable fHtProps = new Hashtable();

    /**
     * Form name.
     */
    protected String _strFormName = "";

    /**
     * Name of text-field intended to receive a message when form back to panel group.
     */
    protected String _strMsgFld = null;
    /**
     * Message itself.
     */
    protected String _strMessage = null;

    /**
     * Program call command.
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;

    /**
     * Reference to AS400 object. This can be used for referencing iSeries resources.
     */
    private transient AS400 _as400 = null;

}
