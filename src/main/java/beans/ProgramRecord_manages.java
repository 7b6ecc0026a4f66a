/*
 * Typed record for the manages call with a single input, userid, stored at "manages.userid" and
 * set to an empty string on construction; no outputs are exposed.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_manages extends ProgramCallRecord
{ 
	public ProgramRecord_manages() {
        
        initInput(); 
    }
  	
  	public void initInput () {
        setUserid( "" );
    }



      public void setUserid( String userid )
      {
          setValue(_strParentField + ".userid", userid);
      }


	private String _strParentField = "manages";
 
}
