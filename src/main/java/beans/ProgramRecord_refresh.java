/*
 * Typed record for the refresh call whose only input, spacename, is written to "refresh.spacename"
 * by its setter; initInput sets nothing, so spacename stays unset until the setter is called.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

/**
 * Strongly typed program call record class.     
 */
public  class ProgramRecord_refresh extends ProgramCallRecord
{ 
	public ProgramRecord_refresh() {
        
        initInput(); 
    }
  	
  	public void initInput () {
    }



      public void setSpacename( String spacename )
      {
          setValue(_strParentField + ".spacename", spacename);
      }



	private String _strParentField = "refresh";
 
}
