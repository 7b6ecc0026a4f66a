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
 * 
 * Given the data intermediate, this is like an "answer" object created by the client where h/she 
 * just answers all the "questions" in it.
 * 
 */
public final class ManagesInputForm extends ActionForm implements ISeriesActionFormInterface
{
  public ManagesInputForm()
  {
  }

	/* input conversation getters and setters... */

  public String[] getUid() 
  {
    // Null until setUid stores a value.
    return getValues("uid");
  }
  
  public void setUid(String[] uid)
  {
    setValues("uid", uid);
  }
  
  public String[] getOpcode() 
  {
    return getValues("opcode");
  }
  
  public void setOpcode(String[] opcode)
  {
    setValues("opcode", opcode);
  }
  
  /*
    * Reset all properties to their default values.
    * 
    * @param mapping    The mapping used to select this instance
    * @param request    The servlet request we are processing
    */

    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
      // Struts calls this before populating the form, so no value from an earlier request
      // survives.
      resetValues();
    }

    /*
    * Validate the properties that have been set from this HTTP
    * request, and return an ActionErrors object that encapsulates any
    * validation errors that have been found. If no errors are found,
    * return null or an ActionErrors object with no recorded error
    * messages.
    *
    * @param mapping    The mapping used to select this instance
    * @param request    The servlet request we are processing
    */

    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
      return null;

 	 }
 	 
  	protected Hashtable fHtProps = new Hashtable();
  	
		/* normal setters and getters... */

	  public String getValue(String property) 
	  {
	    String strOut = null;
	    String[] vals = (String[])fHtProps.get(property);

	    // A missing key and an empty array both yield null.
	    if (vals != null && vals.length > 0) {
	      strOut = vals[0];
	    }

	    return strOut;
	  }

	  public void setValue(String property, String value)
	  { 
	    String[] vals = new String[1];
	      // A null property makes Hashtable throw NullPointerException, which is caught here, so
	      // the call does nothing.
	      try 
	      {
	        if (value != null)
	        {
  	        value = value.trim();

	          vals[0] = value;

	          fHtProps.put(property, vals);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	      }
	      catch (NullPointerException npe)
	      {
	      }		
	  }

	  public void setValues(String property, String[] values)
	  { 
	      try 
	      {
	        if (values != null)
	        {
	          for (int i=0; i<values.length; i++)
	          {
	            if (values[i] != null) {
	              // Trims the caller's array in place and stores that same array, not a copy.
	              values[i] = values[i].trim();	            
	            }
	          }
	          fHtProps.put(property, values);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	      }
	      catch (NullPointerException npe)
	      {
	      }		
	  }

	  public String[] getValues(String property) 
	  {
	    // The returned array is the stored one, so editing it changes the form.
	    return((String[])fHtProps.get(property));
	  }

	  public ImageButtonData getImageButtonData(String property) 
	  {
	    ImageButtonData data = ((ImageButtonData)fHtProps.get(property));
	    // A fresh default is returned but not stored.
	    if (data == null) {
	      data = new ImageButtonData();
	    }
	    return data;
	  }

	  public void setImageButtonData(String property, ImageButtonData data)
	  { 
	    try 
	    {
	        if (data != null)
	        {
	          fHtProps.put(property, data);
            }
          else 
          {
	          fHtProps.remove(property);
	        }
	    }
	    catch (NullPointerException npe)
	    {
	    }		
	  }

	  public void setObjectValue(Object property, Object value) 
	  {
	    try 
	    {
	      if (value != null)
	      {
	        fHtProps.put(property, value);
	      }
	      else 
	      {
	        fHtProps.remove(property);
	      }
	    }
	    catch (NullPointerException npe)
	    {
	    }		
	  }

	  protected void resetValues()
 	 {
 	   fHtProps.clear();
 	 }
  
  /**
  * Interface method support.
  */  
  protected String _strMsgFld = null;
  protected String _strMessage = null;
	
	  public String getMessage(String property) {
	    String strOut = null;
  
	    if (property != null && property.length() > 0 && 
	        _strMsgFld != null) {
  
	      // A message is returned once, because a match clears both fields. A null, empty or
	      // different property gets null and the message stays pending.
	      if (property.compareTo(_strMsgFld) == 0) {
	        strOut = _strMessage;
	        _strMsgFld = null;
	        _strMessage = null;
	      }
	    }
  
	    return strOut;
	  }

  public void setMessage(String property, String strMessage) {
    _strMsgFld = property;
    _strMessage = strMessage;
  }


  /**
  * Interface method support.
  */  
  protected String _strFormName = "";

	  public void setFormName(String formName)
	  {
	    _strFormName = formName;
	  }
	
	  public String getFormName()
	  {
	    return _strFormName;
	  }

  private String traceStrings(String[] values)
  {
    String strOut = "{";
    if (values != null && values.length > 0) {
      for (int i = 0; i<values.length; i++) {
        strOut += "\"" + values[i] + "\",";
      }
    }
    strOut += "}";
    return strOut;
  }
  
  public String trace()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
    
    Enumeration e = fHtProps.keys();
    while (e.hasMoreElements()) 
    {
      String name = (String)e.nextElement();
      // Anything other than a String[] stored through setImageButtonData or setObjectValue is
      // listed as one value.
      String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
              : new String[] { String.valueOf(fHtProps.get(name)) };
 
      sb.append("    [" + name + "] = {");      
      for (int i=vals.length-1; i >= 0; i--)
            sb.append("[" + vals[i] + "] ");
      sb.append("}<br>\r\n");
    }
    
    sb.append("}<br>\r\n ");
    
    return sb.toString();
  }
  

  public String getValuesString()
  {
    StringBuffer sb = new StringBuffer();

    Enumeration e = fHtProps.keys();
    while (e.hasMoreElements()) 
    {
      String name = (String)e.nextElement();
      String[] vals = fHtProps.get(name) instanceof String[] ? (String[])fHtProps.get(name)
              : new String[] { String.valueOf(fHtProps.get(name)) };
 
      sb.append(name + "=[");      
      // Elements run last to first. For example, opcode holding {"x","y"} gives opcode=['y' 'x']
      // followed by a space.
      for (int i=vals.length-1; i >= 0; i--)
      {
            sb.append("'" + vals[i] + "'");
            if (i > 0)
              sb.append(" ");
      }
            
      sb.append("] ");
    }
    
    return sb.toString();
  }
  

  /**
  * Support for API calls.
  */  
  protected transient WebIntProgramCall _pgmcallCmd = null;

	  public WebIntProgramCall getProgramCallCommand() 
	  { 
	    return _pgmcallCmd; 
	  }

	  public void setProgramCallCommand(WebIntProgramCall cmd)
	  {
	    _pgmcallCmd = cmd;
	  }

  /**
   * Transient: it is not serialized with the form, so it is null after deserialization.
   */
  private transient AS400 _as400 = null;

	  public AS400 getAS400Object() 
	  { 
	   return _as400; 
	  }

	  public void setAS400Object(AS400 as400)
	  {
	    _as400 = as400;
	  }

  public String getMsgFld()
  {
    return _strMsgFld;
  }
  
  public Hashtable getValuesTable()
  {
    // The live table is returned. Writes through it skip the setters' trimming and null handling.
    return fHtProps;
  }
  
}
