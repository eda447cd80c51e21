/*
 * Presenter for the time-zone screen. It sends the read and write requests through the request
 * service and turns each completion into one of the view's callbacks. A read counts as successful
 * only if the parser yields a DaylightSaving message. A missing message is reported the same way
 * as a failed request.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2321Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class DayLightTimePresent extends BaseModel implements DayLightTimeContract.DayLightTimePresent {

    private Advance.DaylightSaving daylightSaving;
    private DayLightTimeContract.DayLightTimeView view;

    DayLightTimePresent(DayLightTimeContract.DayLightTimeView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getDayLightTimeConfig() {
        // Asynchronous. The view's loading dialog stays up until one of the two callbacks below
        // runs.
        mRequestService.GetDaylightConfig(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtil.i("TimeZoneDebug","onSuccess");
                // The result is cast to the parser for this message type, which must be what the
                // service returns for this request.
                Advance.DaylightSaving daylightSaving = ((Protocal2321Parser) result).getDaylightSaving();
                // A null message is treated as a failure, so the view never receives null.
                if (daylightSaving != null){
                    view.getDayLightTimeConfigSuccess(daylightSaving);
                }else {
                    view.getDayLightTimeConfigFail();
                }
            }

            @Override
            public void onFailure(int responseCode) {
                LogUtil.e("TimeZoneDebug","GetDaylightConfig onFailure responseCode= "+responseCode);
                view.getDayLightTimeConfigFail();
            }
        });

    }

    @Override
    public void setTimeZoneConfig(Advance.DaylightSaving daylightSaving) {
        // The message is passed through unchanged. Any reply the service accepts as success counts
        // as saved, and its contents are not inspected.
        mRequestService.SetDaylightConfig(daylightSaving, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setDayLightTimeConfigSuccess();
            }

            @Override
            public void onFailure(int responseCode) {
                view.setDayLightTimeConfigError();
            }
        });

    }
}
