/*
 * Pairs the remark presenter, which takes a MAC and a name to save, with the view callbacks it
 * reports the outcome to.
 */
package com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;

public class RemarksConstract {
    interface remarksPresenter extends BasePresenter {

        void setMarks(String mac,String name);
    }

    interface remarksView extends BaseView<remarksPresenter>{
        void setSuccess();

        void setFaild(int ErrorCode);

    }
}
