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
public final class RefreshOutputForm extends ActionForm implements ISeriesActionFormInterface {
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
        // Struts calls reset before filling the form from a request. Clearing the table keeps
        // stale fields from surviving into the next request, while the message, form name, program
        // call and AS400 object stay as they were.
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
        // A null result counts as no errors in Struts, so no request is stopped here.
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

        // Throws ClassCastException if the name was stored as an ImageButtonData or another
        // non-array object.
        String values[] = (String[]) fHtProps.get(name);

        if (values != null) {
            // A missing field and an empty array both give null.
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

        // A null name makes Hashtable throw NullPointerException. It is caught, so the call leaves
        // the table unchanged and reports nothing.
        try {
            if (value != null) {
                // Trimming does not remove blank values: "  " is stored as "".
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
                // The caller's array is trimmed in place and stored by reference. Null elements
                // are kept as null.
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
        // Returns the stored array itself, not a copy.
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
        // A missing entry gives a new empty ImageButtonData that is not stored, so repeated calls
        // return different objects.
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
            // The message is returned only for an exact, case-sensitive field match. A null or
            // empty field name returns null and keeps the message pending.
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
        // Replaces any pending message, even one meant for another field.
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
        // {"x","y"} gives {"x","y",} with a trailing comma, and a null or empty array gives {}.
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
        // Fields come out in Hashtable enumeration order, not the order they were set.
        Enumeration enm = fHtProps.keys();

        while (enm.hasMoreElements()) {
            name = (String) enm.nextElement();
            // Non-String keys make this cast throw; a non-String[] value, for example after
            // setImageButtonData, is listed as one value.
            vals = fHtProps.get(name) instanceof String[] ? (String[]) fHtProps.get(name)
                    : new String[] { String.valueOf(fHtProps.get(name)) };
            sb.append("    [" + name + "] = {");
            // Walks each array backwards: {"a","b"} is shown as {[b] [a] }.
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
            // With vals={"a","b"} under x, this produces "x=['b' 'a'] ". An empty array produces
            // "x=[] ".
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
        // Transient, so this is null after deserialization until it is set again. The same holds
        // for the AS400 object.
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
        // The live table is returned. Writes through it bypass trimming.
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
                // Accepts any key and value, but trace and getValuesString only handle String keys.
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
