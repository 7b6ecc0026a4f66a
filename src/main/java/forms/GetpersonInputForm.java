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

/*
 * GetpersonInputForm Struts form
 */
public final class GetpersonInputForm extends ActionForm implements ISeriesActionFormInterface
{

   // Getters and setters for each field

	public String[] getPersonid()               { return getValues("personid"); }
	/**
	 * The setter trims each element through setValues. The getter returns the stored array itself,
	 * or null when no value is set.
	 */
	public void setPersonid(String[] value)     { setValues("personid", value); }

	/**
	 * Every entry is cleared, including ImageButtonData and object values, before Struts copies in
	 * the request parameters.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Reset value list.
		resetValues();
	}

	/**
	 * Validate the properties that have been set from this HTTP request, and return
	 * an <code>ActionErrors</code> object that encapsulates any validation errors that
	 * have been found.  If no errors are found, return <code>null</code> or an
	 * <code>ActionErrors</code> object with no recorded error messages.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// No checks are made; Struts treats a null result as no errors.
		return(null);
	}

	/**
	 * Return value of property specified by "strPropName".
	 *
	 * @param strPropName Name of property containing values.
	 */
	public String getValue(String strPropName)
	{
		String strOut = null;

		String[] values = (String[])fHtProps.get(strPropName);
		// Only the first element is returned. The result is null both when the name is absent and
		// when the stored array is empty.
		if ((values != null) && (values.length > 0)) strOut = values[0];

		return(strOut);

	}

	/**
	 * Set value of property specified by "strPropName" to "strValue".
	 *
	 * @param strPropName Name of property containing values.
	 * @param strValue New value for property.
	 */
	public void setValue(String strPropName, String strValue)
	{
		String[] strArray = new String[1];

		try
		{
			if (strValue != null)
			{
				strValue = strValue.trim();
				// Single values are kept as a one-element array so that getValue and getValues
				// read the same entry; " x " is stored as {"x"}.
				strArray[0] = strValue;
				fHtProps.put(strPropName, strArray);
			}
			else
			{
				// A null value removes the entry instead of storing an array that holds null.
				fHtProps.remove(strPropName);
			}
		}
		catch (NullPointerException npe) {}
	}

	/**
	 * Set values for property specified by "strPropName" to "strValues".
	 *
	 * @param strPropName Name of property containing values.
	 * @param strValues New values for property.
	 */
	public void setValues(String strPropName, String[] strValues)
	{
		// Hashtable rejects a null property name with NullPointerException, which is caught below,
		// so such a call leaves the table unchanged.
		try
		{
			if (strValues != null)
			{
				// trim leading/trailing spaces
				for (int i = 0; i < strValues.length; i++) 
				  if (strValues[i] != null) strValues[i] = strValues[i].trim();
				  
				// The caller's own array is trimmed in place and stored, not a copy, so later
				// changes to that array show up in the form.
				fHtProps.put(strPropName, strValues);
			}
			else
			{
				// A null array deletes the property, so getValues then returns null rather than an
				// empty array.
				fHtProps.remove(strPropName);
			}
		}
		catch (NullPointerException npe) {}
	}

	/**
	 * Return values of property specified by "strPropName".  If not found, returns null.  
	 * Values for property can be set using setValues(String, String[]) method. 
	 *
	 * @param strPropName Name of property to get values for.
	 * @return Array of values for specified property.
	 */
	public String[] getValues(String strPropName)
	{
		return((String[])fHtProps.get(strPropName));
	}

	/**
	 * Return ImageButtonData value associated with field name.
	 *
	 * @param strPropName Name of property containing array of name/value pairs.
	 * @return New ImageButtonData object for name/value pair specified as String.
	 */
	public ImageButtonData getImageButtonData(String strPropName)
	{
		// The entry under this name must be an ImageButtonData; a String[] stored under it makes
		// this cast throw ClassCastException.
		ImageButtonData data = (ImageButtonData)fHtProps.get(strPropName);

		// The new object is not put into the table, so changes made to it are kept only if passed
		// to setImageButtonData.
		if (data == null)
		{
			// Create new ImageButtonData when none is stored.
			data = new ImageButtonData();
		}

		return(data);
	}

	/**
	 * Set ImageButtonData value for name/value pair.
	 *
	 * @param strPropName Name of property containing array of name/value pairs.
	 * @param data New data for ImageButtonData.
	 */
	public void setImageButtonData(String strPropName, ImageButtonData data)
	{
		try
		{
			if (data != null)
			{
				fHtProps.put(strPropName, data);
			}
			else
			{
				fHtProps.remove(strPropName);
			}
		}
		catch (NullPointerException npe) {}
	}

	/**
	 * Reset values/arrays maintained in "fHtProps" table.
	 */
	protected void resetValues()
	{
		fHtProps.clear();
	}

	/**
	 * Return the resource message text for the given field name.  Calling this function
	 * once will reset the message text.  If there is no message for this field then null will
	 * be returned.
	 *
	 * @param strFieldName Name of field to retrieve message text for.
	 * @return Message, where null if not found.
	 */
	public String getMessage(String strFieldName)
	{
		String strOut = null;

		// The message is handed out once: only a caller naming the same field gets it, and then
		// both fields are cleared. A null or empty name never matches.
		if((strFieldName != null) && (strFieldName.length() > 0) && (_strMsgFld != null) && (strFieldName.compareTo(_strMsgFld) == 0))
		{
			strOut = _strMessage; // for given field
			_strMsgFld = null;    // reset message text
			_strMessage = null;
		}

		return(strOut);

	}

	/**
	 * Set message to be displayed on subsequent request.
	 *
	 * @param strFieldName Name of field for which message is to be displayed.
	 * @param strMessage New message text (or null if no message).
	 */
	public void setMessage(String strFieldName, String strMessage)
	{
		_strMsgFld = strFieldName;
		_strMessage = strMessage;
	}

	/**
	 * Set name of form to which this form data applies.
	 *
	 * @param strName Name of form.
	 */
	public void setFormName(String strName)
	{
		_strFormName = strName; 
	}

	/**
	 * Get name of form that this data applies to.  
	 *
	 * @return The name of the struts form associated with this data.
	 */
	public String getFormName()
	{
		return(_strFormName);
	}

	/**
	 * Trace toString for arrays in hashtable.
	 */
	private String traceStrings(String[] strArr)
	{
		String strOut = "{";

		if ((strArr != null) && (strArr.length > 0))
		{
			for (int i=0; i < strArr.length; i++)
			{
				strOut += ("\""+strArr[i]+"\",");
			}
		}
		strOut += "}";

		return(strOut);
	}

	/**
	 * Build a diagnostic trace of the form data.
	 *
	 * @return Diagnostic trace message listing all values associated with form fields.
	 */
	public String trace()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\r\n<br>  Form "+getClass().getName()+" data { <br>\r\n ");
		// A stored value that is not a String[] is listed as one value.
		for (Enumeration e = fHtProps.keys(); e.hasMoreElements();)
		{
			String strKey = (String)e.nextElement();
			String[] strArr = fHtProps.get(strKey) instanceof String[] ? (String[])fHtProps.get(strKey)
					: new String[] { String.valueOf(fHtProps.get(strKey)) };
			sb.append("    ["+strKey+"] = {");
			// Elements are listed from last to first, so {"a","b"} prints as [b] [a]. Keys come in
			// Hashtable order, which is not fixed.
			for (int i=strArr.length-1; i >= 0; i--)
			{
				sb.append("["+strArr[i]+"] ");
			}
			sb.append("}<br>\r\n");
		}
		sb.append("}<br>\r\n ");
		return sb.toString();
	}

	/**
	 * Return all parameter values associated with form. Format = name1=['value1_1' .. 'value1_N'] ... nameN=['valueN_1' .. 'valueN_M']
	 *
	 * @return String listing all values associated with form fields.
	 */
	public String getValuesString()
	{
		StringBuffer sb = new StringBuffer();
		for (Enumeration e = fHtProps.keys(); e.hasMoreElements();)
		{
			String strKey = (String)e.nextElement();
			String[] strArr = fHtProps.get(strKey) instanceof String[] ? (String[])fHtProps.get(strKey)
					: new String[] { String.valueOf(fHtProps.get(strKey)) };
			sb.append(strKey+"=[");
			// Same reverse order, with a space between items: {"a","b"} gives name=['b' 'a'].
			for (int i=strArr.length-1; i >= 0; i--)
			{
				sb.append("'"+strArr[i]+"'");
				if (i > 0) sb.append(" ");
			}
			sb.append("] ");
		}
		return sb.toString();
	}

	/**
	 * Retrieve WebIntProgramCall Command.  
	 * 
	 * @return WebIntProgramCall command object.
	 */

	public WebIntProgramCall getProgramCallCommand() { return _pgmcallCmd; }

	/**
	 * Save the WebIntProgramCall Command used for processing an HTTP request.  
	 *
	 * @param pgmcallCmd Command to be saved.
	 */
	public void setProgramCallCommand(WebIntProgramCall pgmcallCmd) { _pgmcallCmd = pgmcallCmd; }

	/**
	 * Get AS400 connection associated with this form.  
	 *
	 * @return The AS400 object associated with this data.
	 */
	public AS400 getAS400Object() { return(_as400); }

	/**
	 * Set AS400 connection associated with this form.  
	 *
	 * @param as400 to be assigned to this data.
	 */
	public void setAS400Object(AS400 as400) { _as400 = as400; }

	/**
	 * Return the name of the field associated with pending error message (if any).  Returns null if 
	 * no pending message.
	 *
	 * @return Name of field to which a message applies, or null if not currently set.
	 */
	public String getMsgFld() { return(_strMsgFld); }

	/**
	 * Get table of values.
	 */
	public Hashtable getValuesTable() { return(fHtProps); } 

	/**
	 * Set value of property specified by "propName" to "objValue".
	 *
	 * @param propName Name of property containing values.
	 * @param objValue New value for property.
	 */
	public void setObjectValue(Object propName, Object objValue)
	{
		try
		{
			if (objValue != null)
			{
				// The key may be any object, and the value is stored unchanged and untrimmed.
				fHtProps.put(propName, objValue);
			}
			else
			{
				fHtProps.remove(propName);
			}
		}
		catch (NullPointerException npe) {}
	}

	// *****************************************************************
	// Fields
	// *****************************************************************

	/** Storage for arrays of values or strings associated field/property names. **/
	protected java.util.Hashtable fHtProps = new java.util.Hashtable();

	/** Name of form to which this data applies. **/
	protected String _strFormName= ""; 

	/** Field name indicating which message should be displayed. **/
	protected String _strMsgFld = null; 

	/** Last message to be returned. **/
	protected String _strMessage = null;

	/** Reference to the WebIntProgramCall object for this command. **/
	protected transient com.ibm.iseries.webint.WebIntProgramCall _pgmcallCmd = null;

	/** Reference to the computer on which the command runs. **/
	private transient com.ibm.as400.access.AS400 _as400 = null;
	
	
}
