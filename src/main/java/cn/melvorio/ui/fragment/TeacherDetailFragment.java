/*
 * Fills a teacher's profile sections from the static TeacherDetail.teacherInfo, which initViews
 * reads into teacher. The sections are resume, qualification, agency, grade, subject, experience,
 * teaching styles, a media banner, a deposit badge and a phone row. loadData binds straight from
 * that object without any network request, and does nothing if teacher is null. The banner puts an
 * optional intro video first, followed by charm images. Its auto-play follows onResume, onPause
 * and onHiddenChanged. setHeaderHeight sizes a spacer below an outer header, and lazyLoad reports
 * whether that has happened.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.PhotoPagerAdapter2;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.TeacherDetailFragmentBinding;
import cn.melvorio.model.BannerLoader;
import cn.melvorio.model.Comment;
import cn.melvorio.model.PersonalMien;
import cn.melvorio.model.PersonalRecord;
import cn.melvorio.model.StyleItem;
import cn.melvorio.model.TeacherInfo;
import cn.melvorio.ui.FreeTimeActivity;
import cn.melvorio.ui.ScanlImageActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class TeacherDetailFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private TeacherDetailFragmentBinding binding;
    private TeacherInfo teacher;
    private List<Comment> comments;
    private PhotoPagerAdapter2 adapter;
    /**
     * Set by setHeaderHeight and returned by lazyLoad.
     */
    private boolean heightApplied = false;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_detail_fragment;
    }

    @Override
    public void initViews() {
        binding = (TeacherDetailFragmentBinding) getBinding();
        //需要重新设置下banner的比例
        binding.banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        // May be null; both the free-time click and loadData check it first.
        teacher = TeacherDetail.teacherInfo;
        if (comments == null) {
            comments = new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        binding.rlFreeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a teacher there is no id to pass, so the tap is ignored.
                if (teacher == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FreeTimeActivity.class);
                intent.putExtra("intent_string_one", teacher.getId());
                startActivity(intent);
            }
        });
    }

    public void setHeaderHeight(int height) {
        // Needs binding, so call it only after initViews.
        ViewGroup.LayoutParams params = binding.space.getLayoutParams();
        params.height = height;
        binding.space.setLayoutParams(params);
        heightApplied = true;
    }

    public boolean lazyLoad() {
        return heightApplied;
    }

    @Override
    public void loadData() {
        if (teacher != null) {
            //个人简历
            binding.detailJianli.setContent(StringUtils.nullToEmpty(teacher.getPersonalResume()));
            // The qualification row is filled only when cert status equals 4. Cert type 2 or 1
            // adds a suffix, and any other type shows the org name alone; for example, type 2
            // gives orgName + "丨专职教师".
            if (teacher.getCertStatus() == 4) {
                binding.detailZili.setImage(R.drawable.authen_bg);
                String type = "";
                if (teacher.getCertType() == 2) {
                    type = "丨专职教师";
                } else if (teacher.getCertType() == 1) {
                    type = "丨在校大学生";
                }
                binding.detailZili.setContent(teacher.getOrgName() + type);//资历
            }
            //签约机构老师
            if (!TextUtils.isEmpty(teacher.getAgencyId())) {
                // The agency row appears only for a non-empty agency id, labelled with the agency
                // nickname followed by "教师".
                binding.llAgency.setVisibility(View.VISIBLE);
                binding.tvAgency.setText(teacher.getAgencyNickName() + "教师");
            } else {
                binding.llAgency.setVisibility(View.GONE);
            }
            binding.detailGrade.setContent(StringUtils.nullToEmpty(teacher.getGradeScope()));//年级范围
            binding.detailSubject.setContent(StringUtils.nullToEmpty(teacher.getSubjectName()));//科目

            //个人经历
            if (teacher.getTeacherExperience() != null) {
                List<PersonalRecord> records = teacher.getTeacherExperience();
                StringBuffer buffer = new StringBuffer();
                // Uses the same format as the summary card: "start/end:description" per record,
                // newline-separated with no trailing newline. A null list leaves the section as
                // laid out.
                for (int i = 0; i < records.size(); i++) {
                    PersonalRecord record = records.get(i);
                    if (i == records.size() - 1) {
                        buffer.append(DateUtils.formatDate(record.getExperienceStart()) + "/" +
                                DateUtils.formatDate(record.getExperienceEnd()) + ":" + record.getExperienceDescription());
                    } else {
                        buffer.append(DateUtils.formatDate(record.getExperienceStart()) + "/" +
                                DateUtils.formatDate(record.getExperienceEnd()) + ":" + record.getExperienceDescription() + "\n");
                    }

                }
                binding.detailLvli.setContent(buffer.toString());
            }
            //教学风格
            if (teacher.getTeacherStyles() != null) {
                List<StyleItem> list = teacher.getTeacherStyles();
                StringBuffer buffer = new StringBuffer();
                // Style values are joined with " ,", so A, B, C become "A ,B ,C".
                for (int i = 0; i < list.size(); i++) {
                    StyleItem styleItem = list.get(i);
                    if (i == list.size() - 1) {
                        buffer.append(styleItem.styleValue);
                    } else {
                        buffer.append(styleItem.styleValue + " ,");
                    }
                }
                binding.detailStyle.setContent(buffer.toString());
            }

            // Banner positions index this list: an entry for the intro video (using the thumbnail
            // as its image) comes first when a video URL exists, then all charms.
            final List<PersonalMien> mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(teacher.getShortVideoUrl())) {
                PersonalMien personalMien = new PersonalMien();
                personalMien.setUrl(teacher.getThumbUrl());
                personalMien.setShortVideoUrl(teacher.getShortVideoUrl());
                mediaList.add(personalMien);
            }
            final List<PersonalMien> charms = teacher.getUserCharms();
            if (charms != null) {
                mediaList.addAll(charms);
            }
            //个人风采
            if (mediaList.size() > 0) {
                //轮播器
                binding.banner.setImageLoader(new BannerLoader()).setImages(mediaList)
                        .setDelayTime(3500).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // An entry with a video URL plays it; any other entry opens the image
                        // viewer.
                        PersonalMien personalMien = mediaList.get(position);
                        if (!TextUtils.isEmpty(personalMien.getShortVideoUrl())) {//播放视频
                            ((BaseActivity) getActivity()).startPlayVideo("videoondemand", "software", personalMien.getShortVideoUrl(),
                                    personalMien.getUrl(), "", "");
                        } else {//图片
                            int index;
                            //存在视频时，position就-1
                            if (!TextUtils.isEmpty(mediaList.get(0).getShortVideoUrl())) {
                                // The image viewer receives charms rather than mediaList, so a
                                // leading video shifts positions by one; with a video and 3
                                // charms, tapping position 2 opens charm index 1.
                                index = position - 1;
                            } else {
                                index = position;
                            }
                            Intent intent = new Intent(getActivity(), ScanlImageActivity.class);
                            intent.putExtra("intent_object", (Serializable) charms);
                            intent.putExtra("item_persion", index);
                            intent.putExtra("intent_string_four", "no_title");
                            startActivity(intent);
                        }
                    }
                }).start();
            } else {
                // Hides the whole media section when there is neither a video nor any charm.
                binding.llMien.setVisibility(View.GONE);
            }

            if (teacher.getDepositType() > 0) {//展示保证金
                // Any positive deposit type shows the badge; type 2 uses deposit_bg_two and every
                // other positive value uses deposit_bg_one.
                binding.ivDeposit.setVisibility(View.VISIBLE);
                if (teacher.getDepositType() == 2) {
                    binding.ivDeposit.setImageResource(R.drawable.deposit_bg_two);
                } else {
                    binding.ivDeposit.setImageResource(R.drawable.deposit_bg_one);
                }
            }
            //电话
            if (TextUtils.isEmpty(teacher.getTelephone())) {
                binding.llContanct.setVisibility(View.GONE);
            } else {
                binding.llContanct.setVisibility(View.VISIBLE);
                // Only the masked number is displayed, while the dial intent below uses the full
                // number.
                binding.tvTelephone.setText(StringUtils.maskPhone(teacher.getTelephone()));
                binding.ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + teacher.getTelephone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false when the scroll view is absent, so the outer container handles the scroll.
        return binding.needScrollview != null && binding.needScrollview.canScrollVertically(direction);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner cycles only while the fragment is resumed; onPause stops it.
        binding.banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing the fragment does not pass through onPause or onResume, so auto-play
        // is toggled here as well.
        if (hidden) {
            binding.banner.stopAutoPlay();
        } else {
            binding.banner.startAutoPlay();
        }
    }
}
