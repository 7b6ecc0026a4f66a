/*
 * Typed record for the login call: uid and pwd are inputs under "login.uid" and "login.pwd", both
 * cleared on construction, and forward, message, allowchange and allowdelete are read back as
 * strings after the call.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_login extends ProgramCallRecord
{ 
	public ProgramRecord_login() {
        
        initInput(); 
    }
  	
  	public void initInput () {
            setUid( "" );
            setPwd( "" );
    }



    /**
     * Reads the same key that setUid writes, so it returns the value currently stored for uid,
     * whether it was set as input or came back as output.
     */
    public String getUid()
    {
        return (String)getValue(_strParentField + ".uid");
    }

      public void setUid( String uid )
      {
          setValue(_strParentField + ".uid", uid);
      }



      public void setPwd( String pwd )
      {
          setValue(_strParentField + ".pwd", pwd);
      }



    public String getForward()
    {
        return (String)getValue(_strParentField + ".forward");
    }



    public String getMessage()
    {
        return (String)getValue(_strParentField + ".message");
    }



    public String getAllowchange()
    {
        return (String)getValue(_strParentField + ".allowchange");
    }



    public String getAllowdelete()
    {
        return (String)getValue(_strParentField + ".allowdelete");
    }


	private String _strParentField = "login";
 
}
