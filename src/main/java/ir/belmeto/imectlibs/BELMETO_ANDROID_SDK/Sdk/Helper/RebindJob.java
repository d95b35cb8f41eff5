package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import android.content.Intent;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;

public class RebindJob extends s {

    @Override
    public boolean b(r params) {
        // Builds an Intent whose action is ApiHelper.rebindServiceKey, then returns false.
        Intent intent = new Intent(ApiHelper.rebindServiceKey);
        b.o.a.a_2.b(this).d(intent);
        return false;
    }

    @Override
    public boolean c(r params) {
        return false;
    }
}
