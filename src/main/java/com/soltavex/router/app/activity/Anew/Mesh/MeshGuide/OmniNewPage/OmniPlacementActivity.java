/*
 * Shows a guide step whose next button opens OmniDevPrepareActivity and whose back image acts like
 * the system back key. Screens slide horizontally in both directions.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

public class OmniPlacementActivity extends BaseActivity {

     @BindView(R.id.setting_guide_next_btn)
     Button mNextBtn;
     @BindView(R.id.iv_gray_back)
     ImageView ivGrayBack;
     @BindView(R.id.tv_title_name)
     TextView tvTitleName;
     @BindView(R.id.tv_bar_menu)
     TextView tvBarMenu;

     /**
      * Left empty. All view setup happens in onCreate after binding.
      */
     @Override
     protected void initViews() {

     }

     private void toNextActivity(Class classTarget) {
          Intent intent = new Intent(this, classTarget);
          startActivity(intent);
          // The new screen slides in from the right while this one slides out to the left.
          overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
     }

     @Override
     public void onBackPressed() {
          super.onBackPressed();
          // Replaces the default exit so the page slides out to the right, the reverse of the
          // forward transition.
          overridePendingTransition(0, R.anim.slide_out_right);
     }

     @OnClick({R.id.setting_guide_next_btn, R.id.iv_gray_back})
     public void onClick(View view) {
          // Only the two ids bound in the annotation reach here. Any other id falls through and
          // does nothing.
          switch (view.getId()) {
               case R.id.setting_guide_next_btn:
                    toNextActivity(OmniDevPrepareActivity.class);
                    break;
               case R.id.iv_gray_back:
                    onBackPressed();
                    break;

          }
     }


     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.ms_activity_omni_placement);
          // Binding must follow setContentView, because the fields stay null until the views
          // exist. The menu text is then hidden and the guide title is set.
          ButterKnife.bind(this);
          tvBarMenu.setVisibility(View.GONE);
          tvTitleName.setText(R.string.omni_new_page_guide_text);

     }
}
