/*
 * Typed record for the reportto call with one input, uid, stored at "reportto.uid" and cleared to
 * an empty string on construction; nothing is read back.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_reportto extends ProgramCallRecord
{ 
	public ProgramRecord_reportto() {
        
        initInput(); 
    }
  	
  	public void initInput () {
        setUid( "" );
    }



      public void setUid( String uid )
      {
          setValue(_strParentField + ".uid", uid);
      }


	private String _strParentField = "reportto";
 
}
