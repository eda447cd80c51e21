/*
 * Pairs the time-zone screen's view callbacks with its presenter's requests. Each request result
 * reaches the view through one success method and one failure method, for reading and for saving
 * the daylight setting.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class DayLightTimeContract {

    /**
     * Results of the read and write calls. The read success delivers the router's DaylightSaving
     * message.
     */
    interface DayLightTimeView extends BaseView<DayLightTimePresent> {

        void getDayLightTimeConfigSuccess(Advance.DaylightSaving daylightSaving);
        void getDayLightTimeConfigFail();
        void setDayLightTimeConfigSuccess();
        void setDayLightTimeConfigError();
    }


    /**
     * The view calls these. The write takes a fully built DaylightSaving message.
     */
    interface DayLightTimePresent extends BasePresenter {

        void getDayLightTimeConfig();
        void setTimeZoneConfig(Advance.DaylightSaving daylightSaving);

    }
}
