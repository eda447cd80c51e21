/*
 * Sends the schedule screen's four requests through mRequestService, inherited from BaseModel, and
 * reports results to the view given to the constructor. The get requests cast the result to their
 * protocol's parser type, pull the group out and pass its rule list to the view only when the
 * group is non-null. The set requests report success with no data. Every failure callback is
 * empty, so on an error the view receives nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2200Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2204Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class AddSchdulePresenter extends BaseModel implements AddSchduleContract.addSchdulePresenter {
  AddSchduleContract.addSchduleView view;
  
  public AddSchdulePresenter(AddSchduleContract.addSchduleView view) {
    this.view = view;
  }
  
  public void start() {}
  
  public void pause() {}
  
  public void getFamliyGroup() {
    this.mRequestService.GetFmlyGrp(new ICompletionListener() {
          public void onSuccess(BaseResult baseResult) {
            // The cast expects GetFmlyGrp to deliver a Protocal2204Parser; any other result type
            // throws ClassCastException here.
            Family.familyGroup familyGroup = ((Protocal2204Parser) baseResult).getFamilyGroup();
            // When the parser yields no group, no view callback is made, just as on failure.
            if (familyGroup != null) {
              List<Family.familyRule> familyRules = familyGroup.getFamilyRuleList();
              view.getFamilyGroupSuccess(familyRules);
            } 
          }
          
          public void onFailure(int error) {}
        });
  }
  
  public void setFamliyGroup(Family.familyGroup familyGroup) {
    this.mRequestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
          public void onSuccess(BaseResult baseResult) {
            view.setFamliyGroupSuccess();
          }
          
          public void onFailure(int error) {}
        });
  }
  
  public void getTimeGroup() {
    this.mRequestService.GetTimeGrp(new ICompletionListener() {
          public void onSuccess(BaseResult baseResult) {
            // The same pattern holds as for the family group, with Protocal2200Parser as the
            // expected result type of GetTimeGrp.
            Family.TimeGroup timeGroup = ((Protocal2200Parser) baseResult).getTimeGroup();
            if (timeGroup != null) {
              List<Family.TimeRule> tmRules = timeGroup.getTmRuleList();
              view.getTimeGroupSuccess(tmRules);
            } 
          }
          
          public void onFailure(int error) {}
        });
  }
  
  public void setTimeGroup(Family.TimeGroup timeGroup) {
    this.mRequestService.SetTimeGrp(timeGroup, new ICompletionListener() {
          public void onSuccess(BaseResult baseResult) {
            view.setTimeGroupSuccess();
          }
          
          public void onFailure(int error) {}
        });
  }
}
