/*
 * Counts transferred data in four units with carries at 1024, and holds threshold and limit values
 * set through setters.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * Stored as JSON by AppPreferences; its counters have no getters, so Jackson reads the fields.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class UsageStats {

    private long     bytes = 0  ;
    private long     kilobytes = 0 ;
    private long     megabytes = 0 ;
    private long     gigabytes = 0 ;
    private long     threshold ;
    private long     limit  ;

    public UsageStats() {
    }

    /**
     * A carry cascades only when a unit reaches 1024. Example: from zero, addBytes(1500) gives 1
     * KB and 476 B; adding 1048576 more bytes then gives 1 MB, 1 KB and 476 B.
     */
    public void addBytes(int bytes){

        this.bytes+=bytes;
        if(this.bytes>=1024){
            int kilobytes = (int) (this.bytes / 1024);
            this.kilobytes+= kilobytes;
            this.bytes = this.bytes -kilobytes*1024;
            if(this.kilobytes>=1024){
                int megabytes = (int) (this.kilobytes / 1024);
                this.megabytes+= megabytes;
                this.kilobytes = this.kilobytes -megabytes*1024;
                if(this.megabytes>=1024){
                    int gigabytes = (int) (this.megabytes / 1024);
                    this.gigabytes+= gigabytes;
                    this.megabytes = this.megabytes -gigabytes*1024;
                }
            }
        }
    }

    public void setThreshold(long threshold) { this.threshold = threshold; }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    /**
     * Prints the largest unit first, for example Usage :  0 GB , 1 MB , 1 KB , 476 B.
     */
    public String toString(){
        return String.format("Usage :  %1$s GB , %2$s MB , %3$s KB , %4$s B",gigabytes,megabytes,kilobytes,bytes);
    }
}
