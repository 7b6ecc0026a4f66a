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
 * Form bean for Refresh System. This form accepts input from a JavaServer Pages view and stores it for use when calling
 * the associated iSeries commands, programs, and/or service programs.
 * </p>
 */
public final class RefreshInputForm extends ActionForm implements ISeriesActionFormInterface {
    // ---------------------------------------------------------- Properties

    /**
     * Returns the value of the refresh field.
     *
     * @return the value of the refresh form field.
     */
    public String[] getRefresh() {
        // Returns the stored array itself, or null when the request carried no refresh parameter.
        // The reset method clears the table before Struts fills the form, so values never carry
        // over from an earlier request.
        return (getValues("refresh"));
    }

    /**
     * Sets the value of the refresh field.
     *
     * @param refresh
     *            The new refresh value.
     */
    public void setRefresh(String[] refresh) {
        // The caller's array is trimmed in place and kept by reference, not copied. A null array
        // removes the field.
        setValues("refresh", refresh);
    }

    /**
     * Returns the value of the selcancel field.
     *
     * @return the value of the selcancel form field.
     */
    public String[] getSelcancel() {
        return (getValues("selcancel"));
    }

    /**
     * Sets the value of the selcancel field.
     *
     * @param selcancel
     *            The new selcancel value.
     */
    public void setSelcancel(String[] selcancel) {
        setValues("selcancel", selcancel);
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
        // Struts calls reset before copying request parameters in, so clearing here stops fields
        // that are absent from the new request from keeping old values. The message, form name,
        // program call and AS400 object are left as they were.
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
        // Struts treats a null result as no errors, so every request reaches the action with
        // nothing checked.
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

        // Throws ClassCastException if the name holds an ImageButtonData or another object stored
        // through setObjectValue.
        String values[] = (String[]) fHtProps.get(name);

        if (values != null) {
            // An empty array gives null, the same as a missing field.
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

        // Hashtable rejects a null key with NullPointerException. It is caught, so a null name
        // leaves the table unchanged and reports nothing.
        try {
            if (value != null) {
                // A blank value is stored as an empty string, not removed: "  " is stored as "".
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
            // Null elements stay null, so {" a ", null} is stored as {"a", null}.
            if (values != null) {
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
        // Returns the live array, so edits made by the caller change the form data.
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
        // When the name is absent, a new empty ImageButtonData is returned but not put into the
        // table. Each such call therefore gets a fresh object.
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
        // Only the field table is cleared.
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
            // The match is exact and case-sensitive. A null or empty field name returns null and
            // leaves the pending message in place.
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
        // Only one message is held at a time. A second call replaces the first, even for a
        // different field.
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
        // Every element gets a trailing comma: {"x","y"} gives {"x","y",}. A null or empty array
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
        // Hashtable enumeration order is unspecified, so fields do not appear in the order they
        // were set.
        Enumeration enm = fHtProps.keys();

        while (enm.hasMoreElements()) {
            name = (String) enm.nextElement();
            // Every key must be a String, or the cast throws. A value that is not a String[], such
            // as an ImageButtonData, is listed as one value.
            vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append("    [" + name + "] = {");
            // Values are written last first: refresh={"a","b"} gives "    [refresh] = {[b] [a]
            // }<br>\r\n".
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
            // x={"a","b"} gives "x=['b' 'a'] ", and an empty array gives "x=[] ". Each entry ends
            // with a space, including the last.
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
        // The field is transient, so this returns null after the form is deserialized, even if it
        // was set before. The same holds for the AS400 object.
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
        // Returns the live table, not a copy. Entries put through it skip the trimming done in
        // setValue and setValues.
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
                // Any key and value type is accepted here. However, trace and getValuesString cast
                // keys to String.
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
