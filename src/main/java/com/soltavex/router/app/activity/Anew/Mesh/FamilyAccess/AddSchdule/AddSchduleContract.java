/*
 * Defines the two sides of the schedule screen: a presenter that reads and writes the family group
 * and the time group, and a view told when each of those four requests succeeds. The two get
 * callbacks receive the rule lists taken out of the groups rather than the groups themselves.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class AddSchduleContract {
  interface addSchdulePresenter extends BasePresenter {
    void getFamliyGroup();
    
    void setFamliyGroup(Family.familyGroup familyGroup);
    
    void getTimeGroup();
    
    void setTimeGroup(Family.TimeGroup timeGroup);
  }
  
  interface addSchduleView extends BaseView<addSchdulePresenter> {
    void getFamilyGroupSuccess(List<Family.familyRule> familyRules);
    void setFamliyGroupSuccess();
    void getTimeGroupSuccess(List<Family.TimeRule> timeRules);
    void setTimeGroupSuccess();
  }
}
