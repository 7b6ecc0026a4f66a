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
 * Struts form bean for the LOGIN program call.
 * Getters / setters are provided for each field,
 * followed by the methods implementing the ActionForm and
 * ISeriesActionFormInterface.
 */
public final class LoginInputForm extends ActionForm implements ISeriesActionFormInterface
{
    
    /**
     * 
     * Get the data element useridl.
     */
    public String[] getUseridl ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "useridl" );
    }

    /**
     * 
     * Set the data element useridl.
     * @param value
     */	    	    
    public void setUseridl( String[] value )
    {
     // put with the original mapping
    	setValues( "useridl", value );
    }

    /**
     * 
     * Get the data element password.
     */
    public String[] getPassword ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "password" );
    }

    /**
     * 
     * Set the data element password.
     * @param value
     */	    	    
    public void setPassword( String[] value )
    {
     // put with the original mapping
    	setValues( "password", value );
    }

    /**
     * 
     * Get the data element loginbutton.
     */
    public String[] getLoginbutton ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "loginbutton" );
    }

    /**
     * 
     * Set the data element loginbutton.
     * @param value
     */	    	    
    public void setLoginbutton( String[] value )
    {
     // put with the original mapping
    	setValues( "loginbutton", value );
    }

    /**
     * 
     * Get the data element resetbutton.
     */
    public String[] getResetbutton ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "resetbutton" );
    }

    /**
     * 
     * Set the data element resetbutton.
     * @param value
     */	    	    
    public void setResetbutton( String[] value )
    {
     // put with the original mapping
    	setValues( "resetbutton", value );
    }

    /**
     * 
     * Get the data element login_cancel.
     */
    public String[] getLogin_cancel ()
    {
    	// get the values for the original mapping,
    	// will return null if not present
    	return getValues( "login_cancel" );
    }

    /**
     * 
     * Set the data element login_cancel.
     * @param value
     */	    	    
    public void setLogin_cancel( String[] value )
    {
     // put with the original mapping
    	setValues( "login_cancel", value );
    }

    /**
     * Reset all elements of this form.
     */             
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
    	
    	// Struts calls reset before copying request parameters into the form. Clearing the table
    	// here means a field missing from the request reads back as null, not as a value left from
    	// an earlier submit.
    	resetValues();
    	return;
    }

    /**
     * Perform any validation of this form.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
    	
		// Struts treats a null result like an empty ActionErrors, so every submission passes
		// validation.
		return null;
    }
    

    /**
     * Return the first value in the values for this key.
     */
    public String getValue(String key)
    {
    	
		// Null is returned when the key is absent, when its array is empty, and when the first
		// slot holds null.
		String strOut = null;
        String[] vals = (String[]) fHtProps.get(key);
        if (vals != null)
        {
        	if (vals.length > 0)
        	{
        		strOut = vals[0];
        	}
        }
        return strOut;    	
    }
    

    /**
     * Fill in this key and value (will be the first and only entry).
     */
    public void setValue(String key, String value)
    {

		// Hashtable allows no null keys or values, so a null value removes the key instead of
		// being put. A null key makes put or remove throw NullPointerException, which is caught,
		// leaving the table unchanged.
		String[] vals = new String[1];
		try
		{
			if (value != null)
			{
				// The single stored entry is trimmed: "  abc " is kept as {"abc"}, and an
				// all-blank value becomes "".
				value = value.trim();
				vals[0] = value;
	       		fHtProps.put(key, vals);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}
    }    	
    

    /**
     * Fill in this key and values.
     */
    public void setValues(String key, String[] values)
    {

		// The caller's array is trimmed in place and that same array object is stored. The caller
		// sees the trimmed strings, and later edits to that array show up in the form. Null slots
		// stay null.
		try
		{
			if (values != null)
			{
				int length = values.length;
				for (int i=0; i<length; i++)
				{
					if (values[i] != null)
					{
						values[i] = values[i].trim();
					}
				}
	       		fHtProps.put(key, values);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}    	
    }
    

    /**
     * Return the values to fill in this key.
     */
    public String[] getValues(String key)
    {

        return (String[]) fHtProps.get(key);
    }
    

    /**
     * Return the ImageButtonData for this key,
     * or a new empty one if none is stored.
     */
    public ImageButtonData getImageButtonData(String key)
    {

    	// When nothing is stored, a new ImageButtonData is returned but not put into the table.
    	// Changes to it are kept only if it is passed back through setImageButtonData.
    	ImageButtonData data = (ImageButtonData)fHtProps.get(key);
        if (data == null)
            data = new ImageButtonData();
    	return data;

    }
    

    /**
     * Fill in this key and ImageButtonData.
     */
    public void setImageButtonData(String key, ImageButtonData data)
    {

		try
		{
			if (data != null)
			{
	       		fHtProps.put(key, data);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}
    }
        

    /**
     * Clear all key values.
     */
    protected void resetValues()
    {
    	
    	fHtProps.clear();
    }
    

	/**
	 * Return the message associated with this key.
	 * Once retrieved (if the fieldName matches),
	 * the message is cleared.
	 */
	public String getMessage(String fieldName)
	{

		String strOut = null;

		// The message is handed out once. A matching name returns it and clears both fields. A
		// null, empty or different name returns null and leaves the message waiting.
		if ((fieldName != null) &&
		    (fieldName.length()>0) &&
		    (_strMsgFld != null) &&
		    (fieldName.compareTo(_strMsgFld)==0) )
		{
			strOut = _strMessage;
			_strMsgFld = null;
			_strMessage = null;
		}
		return strOut;
	}
	

    /**
     * Set the message associated with this key.
     * The message will be returned only once
     * when getMessage is called and will
     * only be returned if the fieldName matches
     * the fieldName used here.
     */
	public void setMessage(String fieldName, String strMessage)
	{
		// Only one message is held per form, and this replaces any earlier one. A null fieldName
		// makes the message unreachable, because getMessage requires a non-null _strMsgFld.
		_strMsgFld = fieldName;
		_strMessage = strMessage;
	}
	

	/**
	 * Set the name of this form.
	 */
	public void setFormName(String name)
	{
		_strFormName = name;
	}
	

	/**
	 * Return the name of this form.
	 */
	public String getFormName()
	{
		return _strFormName;
	}

	/**
	 * Return the values of this array of Strings.
	 */
	private String traceStrings(String[] values)
	{
		
		// For {"a","b"} this returns {"a","b",} with a trailing comma. A null or empty array gives
		// {}.
		String strOut = "{"; 
		if ( values != null && values.length > 0)
		{
			for ( int i=0; i< values.length; i++ )
				strOut += "\"" +values[i] + "\",";
		}
		strOut += "}";
		return strOut;
	}
	

	/**
	 * Generate HTML data for this forms field values
	 * and their contents and return the result.
	 */
	public String trace()
	{
		
		StringBuffer sb = new StringBuffer();
		// get each field from the field Hashtable
		sb.append("\r\n<br>  Form "+this.getClass().getName() + " data { <br>\r\n ");
		// Hashtable key order is unspecified, so the order of fields in the output can change
		// between calls. Every key is cast to String; a value that is not a String[] is listed as one.
		Enumeration e = fHtProps.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
					: new String[] { String.valueOf(fHtProps.get(name)) };
			sb.append("    [" + name + "] = {");
			// Values are written last to first, so {"a","b"} prints as [b] [a] .
			for (int i=vals.length - 1; i >= 0; i--)
			{
				sb.append("[" + vals[i] + "] ");
			}
			sb.append("}<br>\r\n");
		}
		sb.append("}<br>\r\n ");
		return sb.toString();
	}
    

    /**
     * Generate a simple string representation
     * for this forms field values and their
     * contents and return the result.
     */
    public String getValuesString()
    {
    	
		StringBuffer sb = new StringBuffer();
		Enumeration e = fHtProps.keys();
		while (e.hasMoreElements())
		{
			String name = (String) e.nextElement();
			String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
					: new String[] { String.valueOf(fHtProps.get(name)) };
			sb.append(name + "=[");
			// Values are written last to first, with a space only between them: {"a","b"} gives
			// name=['b' 'a'] .
			for (int i=vals.length - 1; i >= 0; i--)
			{
				sb.append("'" + vals[i] + "'");
				if ( i> 0)
					sb.append(" ");
			}
			sb.append("] ");
		}
		return sb.toString();
    }


	/**
	 * Return the program call command object
	 * of this form.
	 */
    public WebIntProgramCall getProgramCallCommand()
    {

    	return _pgmcallCmd;
    }
    

    /**
	 * Set the program call command object
	 * of this form.
	 */
    public void setProgramCallCommand(WebIntProgramCall pgmcallCmd)
    {

    	_pgmcallCmd = pgmcallCmd;
    }
        

	/**
	 * Accessor to get the as400 system object
	 * for this session.
	 */
	public AS400 getAS400Object()
	{
		return _as400;
	}
	

	/**
	 * Accessor to set the as400 system object
	 * for this session.
	 */
	public void setAS400Object(AS400 as400)
	{
		_as400 = as400;
	}


	/**
	 * Accessor to get the fieldName of the field
	 * getting error messages on the web page.
	 */
	public String getMsgFld()
	{
		return _strMsgFld;
	}


	/**
	 * Accessor to get the Hashtable implementing
	 * this forms data storage (field data).
	 */
	public Hashtable getValuesTable()
	{
		// This is the live table, not a copy. Entries written through it skip the trimming and
		// null handling of the setters.
		return fHtProps;
	}
	    



    /**
     * Argument here is that key of Object type
     * will be used to puts values of Object type;
     * there is NO String conversion done.
     */
    public void setObjectValue(Object key, Object value)
    {

		try
		{
			if (value != null)
			{
	       		// Key and value are stored as given. A key that is not an equal String is not
	       		// found by getValue or getValues.
	       		fHtProps.put(key, value);
			}
			else
			{
				fHtProps.remove(key);
			}
		}
		catch (NullPointerException ex)
		{
		}    	
    }
    

    protected Hashtable fHtProps = new Hashtable();
    
    protected String _strFormName = "";
    
    protected String _strMsgFld = null;
    protected String _strMessage = null;
    
    /**
     * Java serialization skips transient fields, so this and _as400 come back null if the form is
     * serialized and read back.
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;

    private transient AS400 _as400 = null;
}
