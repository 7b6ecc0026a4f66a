/*
 * Typed record for the logout call with no inputs, so initInput is empty; only the allowchange and
 * allowdelete strings are read back, under keys prefixed "logout".
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_logout extends ProgramCallRecord
{ 
	public ProgramRecord_logout() {
        
        initInput(); 
    }
  	
  	public void initInput () {
    }



    public String getAllowchange()
    {
        return (String)getValue(_strParentField + ".allowchange");
    }



    public String getAllowdelete()
    {
        return (String)getValue(_strParentField + ".allowdelete");
    }


	private String _strParentField = "logout";
 
}
