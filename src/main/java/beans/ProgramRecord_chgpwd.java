/*
 * Typed wrapper around a ProgramCallRecord for the chgpwd call. Its setters store password and
 * userid under the keys "chgpwd.password" and "chgpwd.userid", and the constructor clears both to
 * empty strings.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_chgpwd extends ProgramCallRecord
{ 
	public ProgramRecord_chgpwd() {
        
        initInput(); 
    }
  	
  	public void initInput () {
        setPassword( "" );
        setUserid( "" );
    }



      public void setPassword( String password )
      {
          setValue(_strParentField + ".password", password);
      }



      public void setUserid( String userid )
      {
          setValue(_strParentField + ".userid", userid);
      }


	private String _strParentField = "chgpwd";
 
}
