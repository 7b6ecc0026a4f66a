/*
 * Typed record for the deleteprofile call that sets no inputs and exposes one output, read back as
 * a String from the key "deleteprofile.userid".
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_deleteprofile extends ProgramCallRecord
{ 
	public ProgramRecord_deleteprofile() {
        
        initInput(); 
    }
  	
  	public void initInput () {
    }



    public String getUserid()
    {
        return (String)getValue(_strParentField + ".userid");
    }


	private String _strParentField = "deleteprofile";
 
}
