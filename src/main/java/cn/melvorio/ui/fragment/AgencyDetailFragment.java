/*
 * Shows one agency's profile inside a scrollable child page. initViews sizes the banner and takes
 * the agency held in AgencyDetail.agencyInfo. initData wires the phone number to the dialer, and
 * loadData fills text fields, a media banner and two three-column grids of subjects and grades
 * from that agency. The banner merges an optional short video with the agency's images; a click
 * either plays a video or opens the image viewer at the matching image. Banner autoplay follows
 * the fragment's resume, pause and hidden state, and both the phone listener and loadData read
 * agency, which only initViews assigns.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AgencyDetailFragmentBinding;
import cn.melvorio.binding.AgencySubGradeItemBinding;
import cn.melvorio.model.AgencyGrade;
import cn.melvorio.model.AgencyInfo;
import cn.melvorio.model.AgencySubject;
import cn.melvorio.model.AgencyTeacher;
import cn.melvorio.model.BannerLoader;
import cn.melvorio.model.Comment;
import cn.melvorio.model.PersonalMien;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.ScanlImageActivity;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.v2.common.ScrollableChildFragment;

import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgencyDetailFragment extends ScrollableChildFragment {
    private AgencyDetailFragmentBinding binding;
    private BindingRecyclerAdapter<AgencySubject> subjectAdapter;
    private BindingRecyclerAdapter<AgencyGrade> gradeAdapter;
    private AgencyInfo agency;
    private List<Comment> comments;
    private List<AgencyTeacher> teachers;
    /**
     * Backing lists for the adapters, created in initViews only when null and then appended to by
     * loadData.
     */
    private List<AgencySubject> subjects;
    private List<AgencyGrade> grades;

    @Override
    public int getLayoutId() {
        return R.layout.agency_detail_fragment;
    }

    @Override
    public void initViews() {
        binding = (AgencyDetailFragmentBinding) getBinding();
        // The banner is half as tall as the screen is wide, for example 540 px on a 1080 px-wide
        // screen.
        binding.bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth/2));
        if (comments == null) {
            comments = new ArrayList<>();
        }
        if (teachers == null) {
            teachers = new ArrayList<>();
        }
        if (subjects == null) {
            subjects = new ArrayList<>();
        }
        if (grades == null) {
            grades = new ArrayList<>();
        }
        // Both grids place three items per row.
        binding.recycleGrade.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recycleSubject.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The agency comes from a static field on AgencyDetail rather than from fragment
        // arguments, and later code dereferences it without a null check, so that field needs an
        // agency by this point.
        agency = AgencyDetail.agencyInfo;
    }

    @Override
    public void initData() {
        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number makes the tap do nothing; otherwise ACTION_DIAL opens the
                // dialer with the number filled in, without placing the call.
                if (!TextUtils.isEmpty(agency.getTelephone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + StringUtils.nullToEmpty(agency.getTelephone())));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setHeaderHeight(int height) {
        // Pads the top of the content by the parent header's height so the content starts below
        // the header, and records through headerAttached that this has been done.
        ViewGroup.LayoutParams params = binding.spaceView.getLayoutParams();
        params.height = height;
        binding.spaceView.setLayoutParams(params);
        headerAttached = true;
    }

    @Override
    public void loadData() {
        // A preview type of "1" hides the trial block; any other value shows it with the preview
        // price.
        if (agency.getPreviewType().equalsIgnoreCase("1")) {
            binding.llSupportTrial.setVisibility(View.GONE);
        } else {
            binding.llSupportTrial.setVisibility(View.VISIBLE);
            binding.tvTrialPrice.setText("" + agency.getPreviewPrice());
        }
        // Null parts become empty strings, so the address is province, city and street joined with
        // no separator.
        binding.tvAddress.setText(StringUtils.nullToEmpty(agency.getProvinceName()) + StringUtils.nullToEmpty(agency.getCityName()) + StringUtils.nullToEmpty(agency
                .getStreet()));
        binding.tvDream.setText(StringUtils.nullToEmpty(agency.getPersonalSignature()));
        binding.tvPhone.setText(StringUtils.nullToEmpty(agency.getTelephone()));
        // Only cert types 1 and 2 set a label; any other value leaves tvType as the layout defines
        // it.
        if (agency.getCertType() == 1) {
            binding.tvType.setText("文化");
        } else if (agency.getCertType() == 2) {
            binding.tvType.setText("艺体");
        }
        String resume = "暂无简介";
        if (!TextUtils.isEmpty(agency.getPersonalResume())) {
            resume = agency.getPersonalResume();
        }
        binding.detailJianli.setContent(resume);
        // Builds the banner items: the short video, when present, comes first and uses the
        // thumbnail as its image, followed by the agency's charm images.
        final List<PersonalMien> miens = new ArrayList<>();
        if (!TextUtils.isEmpty(agency.getShortVideoUrl())) {
            PersonalMien mien = new PersonalMien();
            mien.setUrl(agency.getThumbUrl());
            mien.setShortVideoUrl(agency.getShortVideoUrl());
            miens.add(mien);
        }
        final List<PersonalMien> charms = agency.getUserCharms();
        if (charms != null) {
            miens.addAll(charms);
        }
        // With no video and no charms the whole media section is hidden and the banner is never
        // started.
        if (miens.size() > 0) {
            binding.bannerView.setImageLoader(new BannerLoader()).setImages(miens).setDelayTime(3500).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    PersonalMien mien = miens.get(position);
                    // Any banner item that carries a short video URL plays it; only items without
                    // one go to the image viewer.
                    if (!TextUtils.isEmpty(mien.getShortVideoUrl())) {
                        ((BaseActivity) getActivity()).startPlayVideo("videoondemand", "software", mien.getShortVideoUrl(), mien.getUrl(), "", "");
                    } else {
                        // the video item occupies the first banner slot, so shift the image index
                        if (!TextUtils.isEmpty(miens.get(0).getShortVideoUrl())) {
                            position = position - 1;
                        }
                        // The viewer receives the charms list alone rather than miens, which is
                        // why the index shift matters. For example, with a video and three charms,
                        // tapping banner slot 2 opens charms index 1.
                        Intent intent = new Intent(getActivity(), ScanlImageActivity.class);
                        intent.putExtra("intent_object", (Serializable) charms);
                        intent.putExtra("item_persion", position);
                        intent.putExtra("intent_string_four", "no_title");
                        startActivity(intent);
                    }
                }
            }).start();
        } else {
            binding.llMien.setVisibility(View.GONE);
        }
        // Subjects, grades and teachers are each appended only when the agency returns a non-empty
        // list.
        List<AgencySubject> subjectList = agency.getAgencySubjects();
        if (subjectList != null && subjectList.size() > 0) {
            subjects.addAll(subjectList);
        }
        List<AgencyGrade> gradeList = agency.getAgencyGrades();
        if (gradeList != null && gradeList.size() > 0) {
            grades.addAll(gradeList);
        }
        List<AgencyTeacher> teacherList = agency.getTeachers();
        if (teacherList != null && teacherList.size() > 0) {
            teachers.addAll(teacherList);
        }
        // Both grids reuse one item layout and show only the name in its tvTime view.
        subjectAdapter = new BindingRecyclerAdapter<AgencySubject>(subjects, R.layout.agency_sub_grade_item) {
            @Override
            public void bindItem(ViewDataBinding holder, AgencySubject item, int position) {
                AgencySubGradeItemBinding itemBinding = (AgencySubGradeItemBinding) holder;
                itemBinding.tvTime.setText(item.getSubjectName());
            }
        };
        binding.recycleSubject.setAdapter(subjectAdapter);
        gradeAdapter = new BindingRecyclerAdapter<AgencyGrade>(grades, R.layout.agency_sub_grade_item) {
            @Override
            public void bindItem(ViewDataBinding holder, AgencyGrade item, int position) {
                AgencySubGradeItemBinding itemBinding = (AgencySubGradeItemBinding) holder;
                itemBinding.tvTime.setText(item.getGradeName());
            }
        };
        binding.recycleGrade.setAdapter(gradeAdapter);
    }

    @Override
    public boolean canScrollVertically(int orientation) {
        // Lets the scrolling parent ask whether the inner scroll view can still scroll in the
        // given direction; the answer is false when that view is absent.
        return binding.needScrollview != null && binding.needScrollview.canScrollVertically(orientation);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bannerView.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            binding.bannerView.stopAutoPlay();
        } else {
            binding.bannerView.startAutoPlay();
        }
    }
}
