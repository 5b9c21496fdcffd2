/*
 * Result holder that starts with code 0 and status SUCCESS.
 */
package unnamed;

public class Result2 {
   public int code = 0;
   public ResultStatus status;

   private Result2() {
      this.status = ResultStatus.SUCCESS;
   }

   public Result2(Result2 result) {
      this();
   }

}
