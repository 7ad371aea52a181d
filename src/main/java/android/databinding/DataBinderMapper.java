/*
 * Converts between three keys used by data binding. getLayoutId turns a root view's tag string
 * into a layout id. getDataBinder(DataBindingComponent, View, int) turns that id into a binding
 * object by calling the matching binding class's static bind. convertBrIdToString turns a small
 * integer into a name from the one-entry table in a_2. The two lookups run in that order, so a tag
 * with no case gives 0, and that 0 then reaches the default and gives null. The View[] overload
 * answers null for any input, and the class keeps no state between calls.
 */
package android.databinding;

import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.AboutLayoutBinding;
import cn.melvorio.binding.TeacherAuthenBinding;
import cn.melvorio.binding.ActivityAreaLayoutBinding;
import cn.melvorio.binding.ActivityCashDepositBinding;
import cn.melvorio.binding.ActivityCourseOrderBinding;
import cn.melvorio.binding.ActivityCourseTableBinding;
import cn.melvorio.binding.ActivityDiscoutBinding;
import cn.melvorio.binding.ActivityDistrictLayoutBinding;
import cn.melvorio.binding.ActivityErrorBinding;
import cn.melvorio.binding.FeedBackBinding;
import cn.melvorio.binding.ActivityFindBinding;
import cn.melvorio.binding.ActivityForgetPawBinding;
import cn.melvorio.binding.ActivityGradeBinding;
import cn.melvorio.binding.ActivityListLayoutBinding;
import cn.melvorio.binding.ActivityLiveVideoBinding;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.binding.ActivityMainBinding;
import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.binding.ActivityMonkeyButlerBinding;
import cn.melvorio.binding.MonkeyCoinsBinding;
import cn.melvorio.binding.PayWayBinding;
import cn.melvorio.binding.PersonalRecordBinding;
import cn.melvorio.binding.PlayerBinding;
import cn.melvorio.binding.PreviewBinding;
import cn.melvorio.binding.PubCourseBinding;
import cn.melvorio.binding.RealnameAuthenBinding;
import cn.melvorio.binding.ActivityRegisterBinding;
import cn.melvorio.binding.ActivitySettingBinding;
import cn.melvorio.binding.ActivityStreamLayoutBinding;
import cn.melvorio.binding.ActivityStudentListBinding;
import cn.melvorio.binding.ActivityStudentManageBinding;
import cn.melvorio.binding.ActivityThirdBinding;
import cn.melvorio.binding.ActivityUnbindBinding;
import cn.melvorio.binding.ActivityVideoUploadBinding;
import cn.melvorio.binding.ActivityWebBinding;
import cn.melvorio.binding.ActivityWelcomeBinding;
import cn.melvorio.binding.ActivityZiliAuthenBinding;
import cn.melvorio.binding.AgencyAuditionDetailBinding;
import cn.melvorio.binding.AgencyAuditionLayoutBinding;
import cn.melvorio.binding.AgencyCourseDetailHeadBinding;
import cn.melvorio.binding.AgencyCourseDetailLayoutBinding;
import cn.melvorio.binding.AgencyCourseFragmentBinding;
import cn.melvorio.binding.AgencyCourseItemBinding;
import cn.melvorio.binding.AgencyCourseSubLayoutBinding;
import cn.melvorio.binding.AgencyDetailFragmentBinding;
import cn.melvorio.binding.AgencyDetailLayoutBinding;
import cn.melvorio.binding.AgencyItemBinding;
import cn.melvorio.binding.AgencyItemOneBinding;
import cn.melvorio.binding.AgencyOfflineCourseDetailHeadBinding;
import cn.melvorio.binding.AgencySubGradeItemBinding;
import cn.melvorio.binding.AgencyTeacherItemBinding;
import cn.melvorio.binding.AgencyTeacherItemV2Binding;
import cn.melvorio.binding.ApplyRefundActivityBinding;
import cn.melvorio.binding.ApplyReturnLayoutBinding;
import cn.melvorio.binding.AreaAllLayoutBinding;
import cn.melvorio.binding.ArrangeCourseBinding;
import cn.melvorio.binding.ArrangeDialogBinding;
import cn.melvorio.binding.AuditionDialogBinding;
import cn.melvorio.binding.AuditionStudentItemBinding;
import cn.melvorio.binding.AuditionStudentsBinding;
import cn.melvorio.binding.BannerHeadV2Binding;
import cn.melvorio.binding.BannerLayoutBinding;
import cn.melvorio.binding.BannerItemBinding;
import cn.melvorio.binding.BigClassLayoutBinding;
import cn.melvorio.binding.BillDetailLayoutBinding;
import cn.melvorio.binding.BillHeadLayoutBinding;
import cn.melvorio.binding.BillItemLayoutBinding;
import cn.melvorio.binding.BillLayoutBinding;
import cn.melvorio.binding.BindParentPhoneBinding;
import cn.melvorio.binding.CalendarItemBinding;
import cn.melvorio.binding.CashDepositOutBinding;
import cn.melvorio.binding.ChangeClassItemBinding;
import cn.melvorio.binding.ChangeClassDialogBinding;
import cn.melvorio.binding.ChangeColorTitleBar1Binding;
import cn.melvorio.binding.ChangeColorTitleBarBinding;
import cn.melvorio.binding.ChangeDayItemBinding;
import cn.melvorio.binding.ChargeCoinsLayoutBinding;
import cn.melvorio.binding.ChargeLayoutBinding;
import cn.melvorio.binding.ChatActivityLayoutBinding;
import cn.melvorio.binding.ChatRoomMesgItemBinding;
import cn.melvorio.binding.ChooseBookversionBinding;
import cn.melvorio.binding.ChooseDialogLayoutBinding;
import cn.melvorio.binding.ChooseTimeBinding;
import cn.melvorio.binding.ChooseTimeItemBinding;
import cn.melvorio.binding.CoinsItemBinding;
import cn.melvorio.binding.CommentCenterBinding;
import cn.melvorio.binding.CommentDialogBinding;
import cn.melvorio.binding.CommentFragmentItemBinding;
import cn.melvorio.binding.CommentHeadScoreBinding;
import cn.melvorio.binding.CommentItemBinding;
import cn.melvorio.binding.ConfirmDialogLayoutBinding;
import cn.melvorio.binding.ConversationItemBinding;
import cn.melvorio.binding.CountDownBinding;
import cn.melvorio.binding.CourseAuditionBinding;
import cn.melvorio.binding.CourseCatalogBinding;
import cn.melvorio.binding.CourseCatalogItemBinding;
import cn.melvorio.binding.CourseDetailCatalogItemBinding;
import cn.melvorio.binding.CourseDetailHeadBinding;
import cn.melvorio.binding.CourseDetailLayoutBinding;
import cn.melvorio.binding.CourseDetailLayoutOneBinding;
import cn.melvorio.binding.CourseInfoLayoutBinding;
import cn.melvorio.binding.CourseItemLayoutBinding;
import cn.melvorio.binding.CourseOrderItemLayoutBinding;
import cn.melvorio.binding.CoursePubDetailHeadBinding;
import cn.melvorio.binding.CoursePubingDetailBinding;
import cn.melvorio.binding.CourseReplayItemBinding;
import cn.melvorio.binding.CourseTabItemBinding;
import cn.melvorio.binding.CourseTableBinding;
import cn.melvorio.binding.CourseWareItemBinding;
import cn.melvorio.binding.CourseWareListBinding;
import cn.melvorio.binding.CourseWorkItemBinding;
import cn.melvorio.binding.DashedDiverBinding;
import cn.melvorio.binding.DateTimePicBinding;
import cn.melvorio.binding.DayItemBinding;
import cn.melvorio.binding.DayTimeItemBinding;
import cn.melvorio.binding.DelDialogLayoutBinding;
import cn.melvorio.binding.DiscountDetailItemBinding;
import cn.melvorio.binding.DiscoveryLayoutBinding;
import cn.melvorio.binding.DistrictItemContentBinding;
import cn.melvorio.binding.EaseLoginDialogBinding;
import cn.melvorio.binding.EditRecord1Binding;
import cn.melvorio.binding.EditRecordBinding;
import cn.melvorio.binding.EditStuPubLayoutBinding;
import cn.melvorio.binding.EmptyLayoutBinding;
import cn.melvorio.binding.FameTeacherLayoutBinding;
import cn.melvorio.binding.FindCourseBinding;
import cn.melvorio.binding.FindCourseItemBinding;
import cn.melvorio.binding.FindOrganizationBinding;
import cn.melvorio.binding.FindStudentItemBinding;
import cn.melvorio.binding.FindTeacherItemBinding;
import cn.melvorio.binding.FindTypeBinding;
import cn.melvorio.binding.FilterItemBinding;
import cn.melvorio.binding.FilterOrganizationBinding;
import cn.melvorio.binding.FilterSchoolLayoutBinding;
import cn.melvorio.binding.FilterTeacherBinding;
import cn.melvorio.binding.ForgetTradePasswordBinding;
import cn.melvorio.binding.FollowAgencyItemBinding;
import cn.melvorio.binding.FollowItemBinding;
import cn.melvorio.binding.FragmentAgencyTeacherBinding;
import cn.melvorio.binding.FragmentBalanceLayoutBinding;
import cn.melvorio.binding.FragmentChargeCashBinding;
import cn.melvorio.binding.FragmentChargeCoinsBinding;
import cn.melvorio.binding.FragmentCoinsLayoutBinding;
import cn.melvorio.binding.FragmentCommentLayoutBinding;
import cn.melvorio.binding.FragmentCourseOrederBinding;
import cn.melvorio.binding.FragmentCourseTableBinding;
import cn.melvorio.binding.FragmentHomeBinding;
import cn.melvorio.binding.FragmentHomeItemBinding;
import cn.melvorio.binding.FragmentHomeSpecialItemBinding;
import cn.melvorio.binding.FragmentHomeSubItemBinding;
import cn.melvorio.binding.FragmentHoubaoBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.FragmentMeHeadBinding;
import cn.melvorio.binding.FragmentMeItemBinding;
import cn.melvorio.binding.FragmentMessageBinding;
import cn.melvorio.binding.FragmentMessageNimBinding;
import cn.melvorio.binding.FragmentMyPubBinding;
import cn.melvorio.binding.FragmentMyPubOneBinding;
import cn.melvorio.binding.FragmentRecyclerBinding;
import cn.melvorio.binding.FragmentShareBinding;
import cn.melvorio.binding.FragmentStuCourseManageBinding;
import cn.melvorio.binding.FreeTimeFragmentBinding;
import cn.melvorio.binding.FreeTimeItemBinding;
import cn.melvorio.binding.FreeTimeLayoutBinding;
import cn.melvorio.binding.GiftItemBinding;
import cn.melvorio.binding.GiftLayoutBinding;
import cn.melvorio.binding.GiftPanelLayoutBinding;
import cn.melvorio.binding.GradeScorpeLayoutBinding;
import cn.melvorio.binding.GuideLayoutBinding;
import cn.melvorio.binding.HeadContentLayoutBinding;
import cn.melvorio.binding.HeadLayoutBinding;
import cn.melvorio.binding.HeadlinsLayoutBinding;
import cn.melvorio.binding.HomeBannerItemBinding;
import cn.melvorio.binding.HomeEmptyLayoutBinding;
import cn.melvorio.binding.HomeFindStudentLongBinding;
import cn.melvorio.binding.HomeFindStudentShortBinding;
import cn.melvorio.binding.HomeNearAgencyItemBinding;
import cn.melvorio.binding.HomeRecommendTItemBinding;
import cn.melvorio.binding.HomeRecyclerBinding;
import cn.melvorio.binding.HomeStudentItemBinding;
import cn.melvorio.binding.HomeTeacherItemBinding;
import cn.melvorio.binding.HotCourseItemBinding;
import cn.melvorio.binding.HoubaoItemBinding;
import cn.melvorio.binding.HoubaoListItemBinding;
import cn.melvorio.binding.HourDialogBinding;
import cn.melvorio.binding.HourMinuteDialogBinding;
import cn.melvorio.binding.ImImageFragmentBinding;
import cn.melvorio.binding.ItemViewBinding;
import cn.melvorio.binding.JsWebviewBinding;
import cn.melvorio.binding.SendMessageBarBinding;
import cn.melvorio.binding.LeaveLayoutBinding;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.binding.ListGridItemBinding;
import cn.melvorio.binding.ListGridLayoutBinding;
import cn.melvorio.binding.LiveMesgItemBinding;
import cn.melvorio.binding.LiveRoomLayoutBinding;
import cn.melvorio.binding.LiveRoomMesgItemBinding;
import cn.melvorio.binding.LiveSendMessageBarBinding;
import cn.melvorio.binding.LiveSignDialogBinding;
import cn.melvorio.binding.LiveTrailerLayoutBinding;
import cn.melvorio.binding.LiveVideoPopuBinding;
import cn.melvorio.binding.LoadMoreBinding;
import cn.melvorio.binding.MeCommentBinding;
import cn.melvorio.binding.MeInfoDetailsBinding;
import cn.melvorio.binding.MessageDialogBinding;
import cn.melvorio.binding.MessageLoadMoreBinding;
import cn.melvorio.binding.MessageToastDialogBinding;
import cn.melvorio.binding.MienHeadLayoutBinding;
import cn.melvorio.binding.MienItemLayoutBinding;
import cn.melvorio.binding.MoreCommentItemBinding;
import cn.melvorio.binding.MoreCommentsLayoutBinding;
import cn.melvorio.binding.MoreInfoLayoutBinding;
import cn.melvorio.binding.MyFansLayoutBinding;
import cn.melvorio.binding.MyFollowFragmentBinding;
import cn.melvorio.binding.MyFollowListBinding;
import cn.melvorio.binding.MyPubLayoutBinding;
import cn.melvorio.binding.NearbyAgencyItemBinding;
import cn.melvorio.binding.NearbyTeacherItemBinding;
import cn.melvorio.binding.NeedCourseLongBinding;
import cn.melvorio.binding.NeedCourseSpecialBinding;
import cn.melvorio.binding.NumberInputItemBinding;
import cn.melvorio.binding.NumberInputLayoutBinding;
import cn.melvorio.binding.NumberInputPawLayoutBinding;
import cn.melvorio.binding.NumberLayoutBinding;
import cn.melvorio.binding.OfflineAgencyCourseDetailBinding;
import cn.melvorio.binding.OkOrNoLayoutBinding;
import cn.melvorio.binding.OnlineAgencyCourseDetailBinding;
import cn.melvorio.binding.OrderInfoHeadBinding;
import cn.melvorio.binding.OrderinfoLayoutBinding;
import cn.melvorio.binding.OtherCommentBinding;
import cn.melvorio.binding.ParentPhoneBinding;
import cn.melvorio.binding.PayResultBinding;
import cn.melvorio.binding.PayResultLayoutBinding;
import cn.melvorio.binding.PersonalStyleItemBinding;
import cn.melvorio.binding.PersonalMienLayoutBinding;
import cn.melvorio.binding.PersonalStyleBinding;
import cn.melvorio.binding.PickVideoLayoutBinding;
import cn.melvorio.binding.PopGiftItemBinding;
import cn.melvorio.binding.PopuWindowBinding;
import cn.melvorio.binding.ProgressDialogBinding;
import cn.melvorio.binding.PubCourseItemLayoutBinding;
import cn.melvorio.binding.PubCoursePriceBinding;
import cn.melvorio.binding.PublicCourseItemBinding;
import cn.melvorio.binding.PublicCourseItemV2Binding;
import cn.melvorio.binding.PublishSuccessBinding;
import cn.melvorio.binding.QuitLiveDialogBinding;
import cn.melvorio.binding.QuitOrderInfoHeadBinding;
import cn.melvorio.binding.QuitOrderinfoLayoutBinding;
import cn.melvorio.binding.RecentClassDialogBinding;
import cn.melvorio.binding.RecentClassItemBinding;
import cn.melvorio.binding.RecentDialogBinding;
import cn.melvorio.binding.RecommendCourseItemBinding;
import cn.melvorio.binding.RecordPersonalItemBinding;
import cn.melvorio.binding.RectangleDiverBinding;
import cn.melvorio.binding.RecyclerFragmentBinding;
import cn.melvorio.binding.RecyclerLayoutV2Binding;
import cn.melvorio.binding.RefundDetailLayoutBinding;
import cn.melvorio.binding.ReportDialogBinding;
import cn.melvorio.binding.RoleCheckBinding;
import cn.melvorio.binding.RoleItemBinding;
import cn.melvorio.binding.CourseWorkListBinding;
import cn.melvorio.binding.ScanleImageLayoutBinding;
import cn.melvorio.binding.ScanleMessageImageLayoutBinding;
import cn.melvorio.binding.SchoolDataItemBinding;
import cn.melvorio.binding.SchoolDataLayoutBinding;
import cn.melvorio.binding.SchoolDataListBinding;
import cn.melvorio.binding.SearchCourseFragmentBinding;
import cn.melvorio.binding.SearchFragmentBinding;
import cn.melvorio.binding.SearchBinding;
import cn.melvorio.binding.SetAuditionTimeBinding;
import cn.melvorio.binding.SetCoverImageBinding;
import cn.melvorio.binding.SetGradeLayoutBinding;
import cn.melvorio.binding.SetTradepasswordBinding;
import cn.melvorio.binding.SettingItemBinding;
import cn.melvorio.binding.SexDialogBinding;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.binding.SignupDetailFragmentBinding;
import cn.melvorio.binding.SignupDialogBinding;
import cn.melvorio.binding.SignupStudentsBinding;
import cn.melvorio.binding.SmallClassLayoutBinding;
import cn.melvorio.binding.SocializeShareMenuItemBinding;
import cn.melvorio.binding.StatusDialogLayoutBinding;
import cn.melvorio.binding.StuCourseDetailBinding;
import cn.melvorio.binding.StuCourseDetailHeadBinding;
import cn.melvorio.binding.StuCourseItemLayoutBinding;
import cn.melvorio.binding.StuPubSuccessLayoutBinding;
import cn.melvorio.binding.StudentBaseItemBinding;
import cn.melvorio.binding.StudentBaseBinding;
import cn.melvorio.binding.StudentCourseManageBinding;
import cn.melvorio.binding.StudentCustomBinding;
import cn.melvorio.binding.StudentDetailBinding;
import cn.melvorio.binding.StudentInfoBinding;
import cn.melvorio.binding.StudentManagerFragmentBinding;
import cn.melvorio.binding.StudentManagerItemBinding;
import cn.melvorio.binding.StudentOrderBinding;
import cn.melvorio.binding.StudentOrderLayoutBinding;
import cn.melvorio.binding.StudentPubLayoutBinding;
import cn.melvorio.binding.StudentPubOneBinding;
import cn.melvorio.binding.StudentPubTwoBinding;
import cn.melvorio.binding.SubPanelTwoBinding;
import cn.melvorio.binding.SystemMesgItemBinding;
import cn.melvorio.binding.SystemMesgListLayoutBinding;
import cn.melvorio.binding.SystemMsgHeadBinding;
import cn.melvorio.binding.TAcceptCourseLayoutBinding;
import cn.melvorio.binding.TAcceptDetailBinding;
import cn.melvorio.binding.TAcceptSuccessLayoutBinding;
import cn.melvorio.binding.TCourseWorkListBinding;
import cn.melvorio.binding.TCourseinfoDetailFragmentBinding;
import cn.melvorio.binding.QuitCourseFragmentBinding;
import cn.melvorio.binding.QuitCourseItemBinding;
import cn.melvorio.binding.ReceiveCourseLayoutBinding;
import cn.melvorio.binding.TagLayoutBinding;
import cn.melvorio.binding.TakeClassFragmentBinding;
import cn.melvorio.binding.TakeClassFragmentItemBinding;
import cn.melvorio.binding.TakeLogBinding;
import cn.melvorio.binding.TakeLogItemBinding;
import cn.melvorio.binding.TeacherAcceptCourseBinding;
import cn.melvorio.binding.TeacherAcceptCourseItemBinding;
import cn.melvorio.binding.TeacherAddAgencyDialogBinding;
import cn.melvorio.binding.TeacherBaseLayoutBinding;
import cn.melvorio.binding.TeacherCourseDetailBinding;
import cn.melvorio.binding.TeacherCourseItemLayoutBinding;
import cn.melvorio.binding.TeacherCourseBinding;
import cn.melvorio.binding.TeacherDetailFragmentBinding;
import cn.melvorio.binding.TeacherDetailHeadBinding;
import cn.melvorio.binding.TeacherDetailLayoutBinding;
import cn.melvorio.binding.TeacherEditCourseBinding;
import cn.melvorio.binding.TeacherInfoBinding;
import cn.melvorio.binding.TeacherPubLayoutBinding;
import cn.melvorio.binding.TeacherPubNewBinding;
import cn.melvorio.binding.TeacherPubOneBinding;
import cn.melvorio.binding.TeacherPubPriceBinding;
import cn.melvorio.binding.TeacherPubTwoBinding;
import cn.melvorio.binding.TeacherRecivedtoItemLayoutBinding;
import cn.melvorio.binding.TeacherReceivedToBinding;
import cn.melvorio.binding.TeacherAcceptHeadBinding;
import cn.melvorio.binding.TeacherAcceptHeadLongBinding;
import cn.melvorio.binding.TicketItemBinding;
import cn.melvorio.binding.TimeChooseBinding;
import cn.melvorio.binding.TimeDialogBinding;
import cn.melvorio.binding.TitleBarBinding;
import cn.melvorio.binding.TitleBarWhiteBinding;
import cn.melvorio.binding.TitleHoubaoLayoutBinding;
import cn.melvorio.binding.TitleLayoutBinding;
import cn.melvorio.binding.TitleLayoutHBinding;
import cn.melvorio.binding.TitleLayoutV2Binding;
import cn.melvorio.binding.ToastDialogBinding;
import cn.melvorio.binding.ToastMessageDialogBinding;
import cn.melvorio.binding.ToastViewBinding;
import cn.melvorio.binding.TradeAccountBindBinding;
import cn.melvorio.binding.TrailRefundDialogBinding;
import cn.melvorio.binding.TrialDetailStudentBinding;
import cn.melvorio.binding.TrialDetailTeacherBinding;
import cn.melvorio.binding.TrialListItemBinding;
import cn.melvorio.binding.TrialListLayoutBinding;
import cn.melvorio.binding.UpdatePasswordBinding;
import cn.melvorio.binding.UpdatePersonalBinding;
import cn.melvorio.binding.UploadPicItemBinding;
import cn.melvorio.binding.UploadPicLayoutBinding;
import cn.melvorio.binding.VersionDialogBinding;
import cn.melvorio.binding.VideoItemLayoutBinding;
import cn.melvorio.binding.VideoListItemBinding;
import cn.melvorio.binding.WithCashOutLayoutBinding;

// Maps layout ids and layout tags to their generated binding classes.
class DataBinderMapper {
    /**
     * A compile-time constant, so any class that reads TARGET_MIN_SDK gets 17 copied into its own
     * code when it is compiled. A change here reaches those readers only after they are compiled
     * again.
     */
    static final int TARGET_MIN_SDK = 17;

    /**
     * Returns the binding resource name stored at index id. Only index 0 exists, so convertBrIdToString(0) gives
     * "_all". Any other id, negative ones included, gives null rather than throwing.
     */
    String convertBrIdToString(int id) {
        // Both bounds are tested so an out-of-range id cannot raise
        // ArrayIndexOutOfBoundsException.
        if (id >= 0 && id < a_2.a.length) {
            // Hands back the stored String itself, not a copy. Strings cannot change, so a caller
            // cannot alter the table through the value it receives. Reading a_2.a.length in the
            // test above has already loaded a_2, so this read never waits on class initialisation.
            return a_2.a[id];
        }
        // Trace for id 1: 1 >= 0 holds, but 1 < a_2.a.length, which is 1, fails, so control
        // reaches here. For id -1 the first test fails and the second is never evaluated. The
        // table holds no null entry, so a null result here always means an id outside the table.
        return null;
    }

    /**
     * Overload for views with several roots. It returns null for every layout id, so callers get
     * no binding from this path and must handle null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of bindingComponent, views or layoutId is read. A null or empty array gives the
        // same null as a full one, and so does an id the single-view switch would bind, such as
        // R.layout.about_layout.
        return null;
    }

    /**
     * Turns a root view tag into its layout resource id. The tag is the resource folder, a slash,
     * the layout name and a "_0" suffix. It must match a case exactly, including letter case:
     * "layout/about_layout_0" gives R.layout.about_layout. A null or unknown tag returns 0, which
     * Android never assigns as a resource id, so 0 reads as "no layout".
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            // Trace: getLayoutId(null) returns 0 here. Passing that 0 on to
            // getDataBinder(component, view, 0) finds no case and returns null, so a view without
            // a tag ends as no binding rather than as an exception.
            return 0;
        }
        // A String switch compares hashCode first and then equals, so lookup does not walk the
        // cases one by one.
        switch (tag) {
            // Each tag may appear only once, since a duplicate case label does not compile. Keep
            // this table in step with the bind switch in getDataBinder(DataBindingComponent, View, int). A tag
            // listed here with no bind case gives an id that binds to null.
            case "layout/teacher_course_layout_0":
                return R.layout.teacher_course_layout;
            // Tags are matched whole, so the folder prefix and the trailing "_0" are both part of
            // the key. "layout/arrange_course_0" gives R.layout.arrange_course. "arrange_course",
            // "layout/arrange_course" and "layout/arrange_course_1" all miss and return 0.
            case "layout/arrange_course_0":
                return R.layout.arrange_course;
            case "layout/home_find_student_long_0":
                return R.layout.home_find_student_long;
            // student_pub_layout, student_pub_one and student_pub_two are three separate tags with
            // three ids. The shared prefix means nothing to the switch, which needs the whole
            // string, so "layout/student_pub_0" matches none of them and returns 0.
            case "layout/student_pub_layout_0":
                return R.layout.student_pub_layout;
            case "layout/number_input_item_0":
                return R.layout.number_input_item;
            // "layout/edit_record_0" and "layout/edit_record1_0" differ only in the digit before
            // the suffix, and they map to two ids. To read the layout name from such a tag, strip
            // only the final "_0": that gives edit_record here and edit_record1 for the other tag.
            case "layout/edit_record_0":
                return R.layout.edit_record;
            case "layout/activity_monkey_butler_0":
                return R.layout.activity_monkey_butler;
            case "layout/update_password_0":
                return R.layout.update_password;
            case "layout/live_sign_dialog_0":
                return R.layout.live_sign_dialog;
            case "layout/activity_error_0":
                return R.layout.activity_error;
            // orderinfo_layout is written without an underscore between "order" and "info", while
            // order_info_head has one. Each tag must keep its own layout's form, so
            // "layout/order_info_layout_0" is not a case and returns 0.
            case "layout/orderinfo_layout_0":
                return R.layout.orderinfo_layout;
            case "layout/course_catalog_item_0":
                return R.layout.course_catalog_item;
            case "layout/more_comments_layout_0":
                return R.layout.more_comments_layout;
            case "layout/arrange_dialog_0":
                return R.layout.arrange_dialog;
            case "layout/activity_cash_deposit_0":
                return R.layout.activity_cash_deposit;
            // The tag keeps the layout file's spelling "foget". "layout/activity_forget_paw_0" is
            // not a case and returns 0, even though the class this id reaches in the bind switch
            // is ActivityForgetPawBinding.
            case "layout/activity_foget_paw_0":
                return R.layout.activity_foget_paw;
            // fragment_my_pub_one and fragment_my_pub, further down, are separate keys. Matching
            // is exact, so the longer tag never falls back to the shorter one's id, and the
            // shorter tag never matches the longer case.
            case "layout/fragment_my_pub_one_0":
                return R.layout.fragment_my_pub_one;
            case "layout/stu_course_detail_0":
                return R.layout.stu_course_detail;
            case "layout/home_banner_item_0":
                return R.layout.home_banner_item;
            case "layout/bill_detail_layout_0":
                return R.layout.bill_detail_layout;
            case "layout/activity_third_0":
                return R.layout.activity_third;
            case "layout/take_log_0":
                return R.layout.take_log;
            case "layout/pub_course_item_layout_0":
                return R.layout.pub_course_item_layout;
            // Only "layout/t_course_work_list_0" and "layout/s_course_work_list_0" exist for these
            // lists. The leading letter is part of the tag, so "layout/course_work_list_0", with
            // neither letter, matches nothing and returns 0.
            case "layout/t_course_work_list_0":
                return R.layout.t_course_work_list;
            case "layout/apply_return_layout_0":
                return R.layout.apply_return_layout;
            // This tag and "layout/teacher_recivedto_layout_0" both keep the "recivedto" form of
            // their layout names. A tag written with "received" misses both cases and returns 0.
            case "layout/teacher_recivedto_item_layout_0":
                return R.layout.teacher_recivedto_item_layout;
            // This is the only tag for this item, and it keeps "chaneg".
            // "layout/change_class_item_0" returns 0, while "layout/change_class_dialog_0" further
            // down is a separate case with its own id.
            case "layout/chaneg_class_item_0":
                return R.layout.chaneg_class_item;
            case "layout/quit_live_dialog_0":
                return R.layout.quit_live_dialog;
            case "layout/student_manager_item_0":
                return R.layout.student_manager_item;
            // system_msg_head is written with "msg", while system_mesg_item and
            // system_mesg_list_layout use "mesg". Each tag has to use its own layout's form;
            // mixing the two spellings returns 0.
            case "layout/system_msg_head_0":
                return R.layout.system_msg_head;
            case "layout/number_layout_0":
                return R.layout.number_layout;
            // pay_result and pay_result_layout are separate layouts, each with its own tag and id.
            // A tag is never trimmed to a shorter known name, so "layout/pay_result_layout_0" can
            // only give R.layout.pay_result_layout.
            case "layout/pay_result_0":
                return R.layout.pay_result;
            case "layout/system_mesg_list_layout_0":
                return R.layout.system_mesg_list_layout;
            case "layout/trial_list_item_0":
                return R.layout.trial_list_item;
            case "layout/course_work_item_0":
                return R.layout.course_work_item;
            case "layout/fragment_comment_layout_0":
                return R.layout.fragment_comment_layout;
            case "layout/charge_coins_layout_0":
                return R.layout.charge_coins_layout;
            // Tags from the layout-v2 folder carry that folder name but resolve to the same
            // R.layout id as the plain name. "layout-v2/recommend_course_item_0" gives
            // R.layout.recommend_course_item, while "layout/recommend_course_item_0" matches
            // nothing and returns 0.
            case "layout-v2/recommend_course_item_0":
                return R.layout.recommend_course_item;
            case "layout/school_data_layout_0":
                return R.layout.school_data_layout;
            case "layout/follow_agency_item_0":
                return R.layout.follow_agency_item;
            // Only the layout-v2 form of this tag is a case, so "layout/dashed_diver_0" returns 0.
            // The folder name appears only in the key; the value returned is the plain
            // R.layout.dashed_diver id.
            case "layout-v2/dashed_diver_0":
                return R.layout.dashed_diver;
            case "layout/status_dialog_layout_0":
                return R.layout.status_dialog_layout;
            case "layout/trial_detail_student_0":
                return R.layout.trial_detail_student;
            case "layout/list_grid_layout_0":
                return R.layout.list_grid_layout;
            // fragment_me, fragment_me_head and fragment_me_item each need their own case. A
            // String switch does no prefix matching, so "layout/fragment_me_0" yields only
            // R.layout.fragment_me, never the head or item id.
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/course_detail_layout_0":
                return R.layout.course_detail_layout;
            case "layout/pick_video_layout_0":
                return R.layout.pick_video_layout;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/free_time_item_0":
                return R.layout.free_time_item;
            case "layout/change_class_dialog_0":
                return R.layout.change_class_dialog;
            case "layout/home_teacher_item_0":
                return R.layout.home_teacher_item;
            case "layout/stu_course_detail_head_0":
                return R.layout.stu_course_detail_head;
            // teacheraccept_head_long is listed before teacheraccept_head, further down. Case
            // order in a String switch never decides a match; each tag is compared by full
            // equality, so either order gives the same result.
            case "layout/teacheraccept_head_long_0":
                return R.layout.teacheraccept_head_long;
            case "layout/recent_class_item_0":
                return R.layout.recent_class_item;
            case "layout/t_accept_detail_0":
                return R.layout.t_accept_detail;
            // The tag keeps the layout's "persnonal" spelling, while personal_style and
            // personal_mien_layout use "personal". "layout/personal_style_item_0" is not a case
            // and returns 0.
            case "layout/persnonal_style_item_0":
                return R.layout.persnonal_style_item;
            case "layout/toast_message_dialog_0":
                return R.layout.toast_message_dialog;
            case "layout/role_check_0":
                return R.layout.role_check;
            case "layout/s_course_work_list_0":
                return R.layout.s_course_work_list;
            case "layout/system_mesg_item_0":
                return R.layout.system_mesg_item;
            // Here "_v2" is part of the layout name and "layout-v2" is the folder, so both appear
            // in the key. "layout/public_course_item_v2_0" misses, and
            // "layout/public_course_item_0" is a different case that gives the id of
            // public_course_item.
            case "layout-v2/public_course_item_v2_0":
                return R.layout.public_course_item_v2;
            case "layout/number_input_layout_0":
                return R.layout.number_input_layout;
            // The key needs both the folder and the name's own "_v2".
            // "layout-v2/recycler_layout_0" returns 0, because no recycler_layout case exists in
            // either folder.
            case "layout-v2/recycler_layout_v2_0":
                return R.layout.recycler_layout_v2;
            case "layout/count_down_0":
                return R.layout.count_down;
            case "layout/gift_layout_0":
                return R.layout.gift_layout;
            case "layout/choose_time_0":
                return R.layout.choose_time;
            case "layout/title_layout_0":
                return R.layout.title_layout;
            case "layout/setting_item_0":
                return R.layout.setting_item;
            // Tag and id both use activity_grade_layout, but the class reached for this id is
            // ActivityGradeBinding, without "Layout". A class name built from the tag by rule
            // would not find it.
            case "layout/activity_grade_layout_0":
                return R.layout.activity_grade_layout;
            // The tag keeps "fiter". The other fiter_ tags, for item, organization and teacher,
            // have the same form, and each would miss if written with "filter".
            case "layout/fiter_school_layout_0":
                return R.layout.fiter_school_layout;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/small_class_layout_0":
                return R.layout.small_class_layout;
            case "layout/set_audition_time_0":
                return R.layout.set_audition_time;
            case "layout/student_manager_fragment_0":
                return R.layout.student_manager_fragment;
            case "layout/area_all_layout_0":
                return R.layout.area_all_layout;
            case "layout/online_agency_course_detail_0":
                return R.layout.online_agency_course_detail;
            case "layout/refund_detail_layout_0":
                return R.layout.refund_detail_layout;
            case "layout/fame_teacher_layout_0":
                return R.layout.fame_teacher_layout;
            // change_color_title_bar and change_color_title_bar1 are distinct layouts. The "1"
            // belongs to the second layout's name, so its tag is
            // "layout/change_color_title_bar1_0", with the usual "_0" after it.
            case "layout/change_color_title_bar_0":
                return R.layout.change_color_title_bar;
            case "layout/course_tab_item_0":
                return R.layout.course_tab_item;
            case "layout/need_course_long_0":
                return R.layout.need_course_long;
            // teacher_pub_new, teacher_pub_one, teacher_pub_two, teacher_pub_price and
            // teacher_pub_layout are five separate cases. Adding another teacher_pub layout takes
            // one more case here and one more in the bind switch.
            case "layout/teacher_pub_new_0":
                return R.layout.teacher_pub_new;
            case "layout/teacher_pub_one_0":
                return R.layout.teacher_pub_one;
            case "layout/teacher_pub_two_0":
                return R.layout.teacher_pub_two;
            case "layout/quit_orderinfo_layout_0":
                return R.layout.quit_orderinfo_layout;
            case "layout/activity_unbind_0":
                return R.layout.activity_unbind;
            // The key joins the layout-v2 folder, the "baner" spelling and the name's own "_v2",
            // and all three must be exact. baner_layout further down keeps "baner", while
            // banner_item uses "banner".
            case "layout-v2/baner_head_v2_0":
                return R.layout.baner_head_v2;
            case "layout/me_comment_0":
                return R.layout.me_comment;
            case "layout/course_item_layout_0":
                return R.layout.course_item_layout;
            // The tag keeps "activity_pub_course". The binding class this id reaches is
            // PubCourseBinding, which drops the Activity prefix.
            case "layout/activity_pub_course_0":
                return R.layout.activity_pub_course;
            case "layout/agency_course_fragment_0":
                return R.layout.agency_course_fragment;
            case "layout/item_view_0":
                return R.layout.item_view;
            case "layout/choose_bookversion_0":
                return R.layout.choose_bookversion;
            case "layout/free_time_fragment_0":
                return R.layout.free_time_fragment;
            case "layout/find_course_item_0":
                return R.layout.find_course_item;
            case "layout/my_follow_fragment_0":
                return R.layout.my_follow_fragment;
            case "layout/home_near_agency_item_0":
                return R.layout.home_near_agency_item;
            // The tag writes "tradepassword" as one word, and set_tradepassword further down does
            // the same. A tag with "trade_password" misses both cases and returns 0.
            case "layout/foget_tradepassword_0":
                return R.layout.foget_tradepassword;
            case "layout/live_trailer_layout_0":
                return R.layout.live_trailer_layout;
            // This layout is listed only with the layout-v2 folder. A view tagged
            // "layout/ticket_item_0" gets 0 here and then null from the bind switch.
            case "layout-v2/ticket_item_0":
                return R.layout.ticket_item;
            case "layout/audition_dialog_0":
                return R.layout.audition_dialog;
            case "layout/chat_activity_layout_0":
                return R.layout.chat_activity_layout;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/need_course_special_0":
                return R.layout.need_course_special;
            // activity_preview is listed only under layout-v2. Its binding class is
            // PreviewBinding, without the Activity prefix, so neither the folder nor the prefix
            // can be read off the class name.
            case "layout-v2/activity_preview_0":
                return R.layout.activity_preview;
            // parent_phone_layout and bind_parent_phone are different layouts with different ids.
            // The exact match also depends on word order, so "layout/phone_parent_layout_0" would
            // return 0.
            case "layout/parent_phone_layout_0":
                return R.layout.parent_phone_layout;
            case "layout/audition_students_0":
                return R.layout.audition_students;
            case "layout/fragment_coins_layout_0":
                return R.layout.fragment_coins_layout;
            case "layout/agency_audition_layout_0":
                return R.layout.agency_audition_layout;
            case "layout/agency_detail_fragment_0":
                return R.layout.agency_detail_fragment;
            case "layout/report_dialog_0":
                return R.layout.report_dialog;
            case "layout/activity_stream_layout_0":
                return R.layout.activity_stream_layout;
            case "layout/take_log_item_0":
                return R.layout.take_log_item;
            // activity_monkey_butler near the top and activity_monkey_coins here are two separate
            // cases. Only the full name tells them apart; "layout/activity_monkey_0" matches
            // neither.
            case "layout/activity_monkey_coins_0":
                return R.layout.activity_monkey_coins;
            case "layout/trade_account_bind_0":
                return R.layout.trade_account_bind;
            case "layout/recent_class_dialog_0":
                return R.layout.recent_class_dialog;
            // The tag writes "coursetable" as one word, unlike course_table and
            // fragment_course_table, which keep the underscore. "layout/activity_course_table_0"
            // returns 0.
            case "layout/activity_coursetable_0":
                return R.layout.activity_coursetable;
            case "layout/empty_layout_0":
                return R.layout.empty_layout;
            case "layout/about_layout_0":
                return R.layout.about_layout;
            case "layout/agency_item_0":
                return R.layout.agency_item;
            case "layout/course_ware_item_0":
                return R.layout.course_ware_item;
            case "layout/time_dialog_0":
                return R.layout.time_dialog;
            case "layout/set_tradepassword_0":
                return R.layout.set_tradepassword;
            case "layout/big_class_layout_0":
                return R.layout.big_class_layout;
            case "layout/day_item_0":
                return R.layout.day_item;
            case "layout/course_ware_list_0":
                return R.layout.course_ware_list;
            // search_layout, search_fragment_layout and search_course_fragment_layout are three
            // separate keys. The first of them binds in the other switch to SearchBinding, with no
            // "Layout" in the class name.
            case "layout/search_layout_0":
                return R.layout.search_layout;
            case "layout/message_dialog_0":
                return R.layout.message_dialog;
            case "layout/mien_head_layout_0":
                return R.layout.mien_head_layout;
            case "layout/order_info_head_0":
                return R.layout.order_info_head;
            // rectangle_diver is reached only through its layout-v2 tag, as dashed_diver is. Both
            // keep "diver" in the name, and the tag has to spell it the same way.
            case "layout-v2/rectangle_diver_0":
                return R.layout.rectangle_diver;
            case "layout/student_info_0":
                return R.layout.student_info;
            case "layout/course_order_item_layout_0":
                return R.layout.course_order_item_layout;
            case "layout/other_comment_0":
                return R.layout.other_comment;
            case "layout/teacher_accept_course_0":
                return R.layout.teacher_accept_course;
            case "layout/teacher_base_layout_0":
                return R.layout.teacher_base_layout;
            case "layout/bill_head_layout_0":
                return R.layout.bill_head_layout;
            case "layout/ok_or_no_layout_0":
                return R.layout.ok_or_no_layout;
            case "layout/hour_dialog_0":
                return R.layout.hour_dialog;
            case "layout/coins_item_0":
                return R.layout.coins_item;
            case "layout/agency_course_detail_layout_0":
                return R.layout.agency_course_detail_layout;
            case "layout/teacheraccept_head_0":
                return R.layout.teacheraccept_head;
            case "layout/teacher_detail_head_0":
                return R.layout.teacher_detail_head;
            case "layout/find_teacher_item_0":
                return R.layout.find_teacher_item;
            case "layout/public_course_item_0":
                return R.layout.public_course_item;
            // The tag writes "loadmore" as one word, while message_load_more uses underscores.
            // "layout/load_more_0" matches neither case and returns 0.
            case "layout/loadmore_0":
                return R.layout.loadmore;
            case "layout/change_day_item_0":
                return R.layout.change_day_item;
            case "layout/upload_pic_item_0":
                return R.layout.upload_pic_item;
            case "layout/bill_layout_0":
                return R.layout.bill_layout;
            case "layout/ease_login_dialog_0":
                return R.layout.ease_login_dialog;
            case "layout/student_order_0":
                return R.layout.student_order;
            case "layout/more_comment_item_0":
                return R.layout.more_comment_item;
            case "layout/search_course_fragment_layout_0":
                return R.layout.search_course_fragment_layout;
            case "layout/discount_detail_item_0":
                return R.layout.discount_detail_item;
            case "layout/student_base_layout_0":
                return R.layout.student_base_layout;
            case "layout-v2/school_data_item_0":
                return R.layout.school_data_item;
            case "layout/live_room_mesg_item_0":
                return R.layout.live_room_mesg_item;
            case "layout/edit_record1_0":
                return R.layout.edit_record1;
            // activity_main_v2 exists only as a layout-v2 tag, while activity_main is a plain
            // layout tag. The two give different ids, and those ids reach different classes,
            // ActivityMainV2Binding and ActivityMainBinding.
            case "layout-v2/activity_main_v2_0":
                return R.layout.activity_main_v2;
            case "layout/head_content_layout_0":
                return R.layout.head_content_layout;
            // The tag keeps "authen". The same ending appears in activity_zili_authen and
            // acrivity_teacher_authen, and each has its own case and id.
            case "layout/activity_realname_authen_0":
                return R.layout.activity_realname_authen;
            case "layout/role_item_0":
                return R.layout.role_item;
            case "layout/activity_live_video_0":
                return R.layout.activity_live_video;
            // The tag keeps its activity_ prefix, but the class reached for this id is
            // PersonalRecordBinding. A class name therefore cannot be built from the tag by a
            // fixed rule.
            case "layout/activity_personal_record_0":
                return R.layout.activity_personal_record;
            case "layout/fiter_organization_0":
                return R.layout.fiter_organization;
            case "layout/audition_student_item_0":
                return R.layout.audition_student_item;
            case "layout/personal_style_0":
                return R.layout.personal_style;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/search_fragment_layout_0":
                return R.layout.search_fragment_layout;
            case "layout/trial_list_layout_0":
                return R.layout.trial_list_layout;
            case "layout/gift_panel_layout_0":
                return R.layout.gift_panel_layout;
            case "layout/trial_detail_teacher_0":
                return R.layout.trial_detail_teacher;
            case "layout-v2/video_list_item_0":
                return R.layout.video_list_item;
            case "layout/signup_students_0":
                return R.layout.signup_students;
            case "layout/t_accept_course_layout_0":
                return R.layout.t_accept_course_layout;
            // houbao_list_item is listed only under layout-v2, while houbao_item and
            // fragment_houbao are plain layout tags. Each of the three gives its own id.
            case "layout-v2/houbao_list_item_0":
                return R.layout.houbao_list_item;
            case "layout/activity_area_layout_0":
                return R.layout.activity_area_layout;
            case "layout/fragment_home_item_0":
                return R.layout.fragment_home_item;
            case "layout/pub_course_price_0":
                return R.layout.pub_course_price;
            case "layout/comment_center_0":
                return R.layout.comment_center;
            case "layout/follow_item_0":
                return R.layout.follow_item;
            case "layout/message_toast_dialog_0":
                return R.layout.message_toast_dialog;
            case "layout/set_cover_image_0":
                return R.layout.set_cover_image;
            case "layout/title_bar_0":
                return R.layout.title_bar;
            // headlins_layout is accepted only with the layout-v2 folder. The name is matched
            // letter for letter as written.
            case "layout-v2/headlins_layout_0":
                return R.layout.headlins_layout;
            case "layout/course_pub_detail_head_0":
                return R.layout.course_pub_detail_head;
            // The tag keeps "oreder", and the binding class follows it as
            // FragmentCourseOrederBinding. "layout/fragment_course_order_0" returns 0, unlike the
            // activity_course_order case at the end of this switch.
            case "layout/fragment_course_oreder_0":
                return R.layout.fragment_course_oreder;
            case "layout/course_replay_item_0":
                return R.layout.course_replay_item;
            case "layout/agency_offline_course_detail_head_0":
                return R.layout.agency_offline_course_detail_head;
            case "layout/fragment_charge_cash_0":
                return R.layout.fragment_charge_cash;
            case "layout/home_empty_layout_0":
                return R.layout.home_empty_layout;
            case "layout/course_info_layout_0":
                return R.layout.course_info_layout;
            // agency_teacher_item is a plain layout tag, and agency_teacher_item_v2 is a layout-v2
            // tag with "_v2" in its name. They give two different ids.
            case "layout/agency_teacher_item_0":
                return R.layout.agency_teacher_item;
            case "layout/sex_item_0":
                return R.layout.sex_item;
            case "layout/recent_dialog_0":
                return R.layout.recent_dialog;
            case "layout/teacher_accept_course_item_0":
                return R.layout.teacher_accept_course_item;
            case "layout/find_type_0":
                return R.layout.find_type;
            case "layout/progress_dialog_0":
                return R.layout.progress_dialog;
            // nearby_teacher_item and nearby_agency_item are both listed only under layout-v2.
            // home_near_agency_item, written with "near" rather than "nearby", is a separate plain
            // layout tag with its own id.
            case "layout-v2/nearby_teacher_item_0":
                return R.layout.nearby_teacher_item;
            case "layout/pop_gift_item_0":
                return R.layout.pop_gift_item;
            case "layout/popu_window_0":
                return R.layout.popu_window;
            case "layout/teacher_course_detail_0":
                return R.layout.teacher_course_detail;
            case "layout/with_cash_out_layout_0":
                return R.layout.with_cash_out_layout;
            case "layout/comment_item_0":
                return R.layout.comment_item;
            case "layout/activity_find_0":
                return R.layout.activity_find;
            // The key is course_audition_layout, but its binding class is CourseAuditionBinding,
            // without "Layout", so only the id links the two.
            case "layout/course_audition_layout_0":
                return R.layout.course_audition_layout;
            case "layout/sex_dialog_0":
                return R.layout.sex_dialog;
            case "layout/my_follow_list_0":
                return R.layout.my_follow_list;
            // student_detail_layout binds in the other switch to StudentDetailBinding, which drops
            // "Layout" from the layout name.
            case "layout/student_detail_layout_0":
                return R.layout.student_detail_layout;
            case "layout/home_student_item_0":
                return R.layout.home_student_item;
            case "layout/district_item_content_0":
                return R.layout.district_item_content;
            case "layout/js_webview_0":
                return R.layout.js_webview;
            case "layout/set_grade_layout_0":
                return R.layout.set_grade_layout;
            // The tag keeps "acrivity", so it does not follow the activity_ form of the other
            // tags. "layout/activity_teacher_authen_0" returns 0.
            case "layout/acrivity_teacher_authen_0":
                return R.layout.acrivity_teacher_authen;
            // course_detail_layout_one ends in "_one" before the "_0" suffix, and both are needed.
            // course_detail_layout above is a separate case with its own id.
            case "layout/course_detail_layout_one_0":
                return R.layout.course_detail_layout_one;
            case "layout/banner_item_0":
                return R.layout.banner_item;
            case "layout/title_bar_white_0":
                return R.layout.title_bar_white;
            // The tag keeps "recive". Its binding class is ReceiveCourseLayoutBinding, spelled
            // "Receive" and without the "t_" prefix, so tag and class name differ in two places.
            case "layout/t_recive_course_layout_0":
                return R.layout.t_recive_course_layout;
            case "layout/course_pubing_detail_0":
                return R.layout.course_pubing_detail;
            // discovery_layout is listed only under layout-v2, so "layout/discovery_layout_0"
            // returns 0.
            case "layout-v2/discovery_layout_0":
                return R.layout.discovery_layout;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/course_table_0":
                return R.layout.course_table;
            case "layout/toast_view_0":
                return R.layout.toast_view;
            case "layout/scanle_image_layout_0":
                return R.layout.scanle_image_layout;
            case "layout/upload_pic_layout_0":
                return R.layout.upload_pic_layout;
            case "layout/sub_panel_two_0":
                return R.layout.sub_panel_two;
            // activity_feed_back needs the underscore between "feed" and "back".
            // "layout/activity_feedback_0" returns 0.
            case "layout/activity_feed_back_0":
                return R.layout.activity_feed_back;
            // fragment_agency_teacher is listed only under layout-v2, while the other fragment_
            // tags in this switch are plain layout tags.
            case "layout-v2/fragment_agency_teacher_0":
                return R.layout.fragment_agency_teacher;
            case "layout/teacher_pub_price_0":
                return R.layout.teacher_pub_price;
            case "layout/agency_item_one_0":
                return R.layout.agency_item_one;
            case "layout/mien_item_layout_0":
                return R.layout.mien_item_layout;
            // t_quit_course_item and t_quit_course_fragment both keep the "t_" prefix in their
            // tags, though their binding classes, QuitCourseItemBinding and
            // QuitCourseFragmentBinding, drop it.
            case "layout/t_quit_course_item_0":
                return R.layout.t_quit_course_item;
            case "layout/comment_dialog_0":
                return R.layout.comment_dialog;
            case "layout-v2/nearby_agency_item_0":
                return R.layout.nearby_agency_item;
            // The tag needs the layout-v2 folder and the "fragemnt" spelling. The class reached
            // for this id is ListFragmentLayoutBinding, spelled "Fragment".
            case "layout-v2/list_fragemnt_layout_0":
                return R.layout.list_fragemnt_layout;
            case "layout/leave_layout_0":
                return R.layout.leave_layout;
            case "layout/course_detail_head_0":
                return R.layout.course_detail_head;
            case "layout/t_accept_success_layout_0":
                return R.layout.t_accept_success_layout;
            case "layout/bill_item_layout_0":
                return R.layout.bill_item_layout;
            case "layout/student_pub_one_0":
                return R.layout.student_pub_one;
            case "layout/student_pub_two_0":
                return R.layout.student_pub_two;
            // Here "activity" ends the layout name instead of starting it, and the class keeps
            // that order as ApplyRefundActivityBinding.
            case "layout/apply_refund_activity_0":
                return R.layout.apply_refund_activity;
            case "layout/fragment_me_head_0":
                return R.layout.fragment_me_head;
            case "layout/live_mesg_item_0":
                return R.layout.live_mesg_item;
            case "layout/record_personal_item_0":
                return R.layout.record_personal_item;
            case "layout/signup_dialog_0":
                return R.layout.signup_dialog;
            case "layout/fragment_me_item_0":
                return R.layout.fragment_me_item;
            case "layout/activity_student_list_0":
                return R.layout.activity_student_list;
            case "layout/t_quit_course_fragment_0":
                return R.layout.t_quit_course_fragment;
            // activity_list_layout is listed only under layout-v2, unlike most activity_ tags,
            // which use the plain layout folder.
            case "layout-v2/activity_list_layout_0":
                return R.layout.activity_list_layout;
            case "layout/my_pub_layout_0":
                return R.layout.my_pub_layout;
            case "layout/signup_detail_fragment_0":
                return R.layout.signup_detail_fragment;
            // student_custom_layout is listed only under layout-v2. Its class in the other switch
            // is StudentCustomBinding, without "Layout".
            case "layout-v2/student_custom_layout_0":
                return R.layout.student_custom_layout;
            case "layout/fragment_share_0":
                return R.layout.fragment_share;
            case "layout/calendar_item_0":
                return R.layout.calendar_item;
            case "layout/pay_result_layout_0":
                return R.layout.pay_result_layout;
            case "layout/stu_pub_success_layout_0":
                return R.layout.stu_pub_success_layout;
            case "layout/chat_room_mesg_item_0":
                return R.layout.chat_room_mesg_item;
            // trail_refund_dialog starts with "trail", while trial_list_item, trial_list_layout
            // and the trial_detail tags start with "trial". Each tag must be written as its own
            // layout is named.
            case "layout/trail_refund_dialog_0":
                return R.layout.trail_refund_dialog;
            case "layout/houbao_item_0":
                return R.layout.houbao_item;
            case "layout/live_video_popu_0":
                return R.layout.live_video_popu;
            // hot_course_item is listed only under layout-v2; no plain layout tag gives this id.
            case "layout-v2/hot_course_item_0":
                return R.layout.hot_course_item;
            case "layout-v2/agency_teacher_item_v2_0":
                return R.layout.agency_teacher_item_v2;
            case "layout/t_courseinfo_detail_fragment_0":
                return R.layout.t_courseinfo_detail_fragment;
            case "layout/stu_course_item_layout_0":
                return R.layout.stu_course_item_layout;
            case "layout/fragment_home_sub_item_0":
                return R.layout.fragment_home_sub_item;
            case "layout/teacher_course_item_layout_0":
                return R.layout.teacher_course_item_layout;
            // activity_pay_way reaches PayWayBinding. The activity_ prefix is dropped in the same
            // way for activity_player, activity_preview and activity_pub_course.
            case "layout/activity_pay_way_0":
                return R.layout.activity_pay_way;
            case "layout/offline_agency_course_detail_0":
                return R.layout.offline_agency_course_detail;
            case "layout/fragment_message_nim_0":
                return R.layout.fragment_message_nim;
            case "layout/im_image_fragment_0":
                return R.layout.im_image_fragment;
            case "layout/confirm_dialog_layout_0":
                return R.layout.confirm_dialog_layout;
            case "layout/activity_district_layout_0":
                return R.layout.activity_district_layout;
            case "layout/live_room_layout_0":
                return R.layout.live_room_layout;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/choose_time_item_0":
                return R.layout.choose_time_item;
            // title_layout_v2 and title_layout_h are layout-v2 tags, and title_layout is a plain
            // layout tag. The three names give three ids.
            case "layout-v2/title_layout_v2_0":
                return R.layout.title_layout_v2;
            case "layout-v2/more_info_layout_0":
                return R.layout.more_info_layout;
            case "layout/edit_stu_pub_layout_0":
                return R.layout.edit_stu_pub_layout;
            case "layout/student_base_item_0":
                return R.layout.student_base_item;
            case "layout/take_class_fragment_0":
                return R.layout.take_class_fragment;
            case "layout/me_info_details_0":
                return R.layout.me_info_details;
            // The tag keeps "scorpe" letter for letter, and GradeScorpeLayoutBinding follows the
            // same spelling.
            case "layout/grade_scorpe_layout_0":
                return R.layout.grade_scorpe_layout;
            case "layout/my_fans_layout_0":
                return R.layout.my_fans_layout;
            case "layout/activity_player_0":
                return R.layout.activity_player;
            case "layout/comment_fragment_item_0":
                return R.layout.comment_fragment_item;
            case "layout/bind_parent_phone_0":
                return R.layout.bind_parent_phone;
            case "layout/home_find_student_short_0":
                return R.layout.home_find_student_short;
            case "layout/hour_minute_dialog_0":
                return R.layout.hour_minute_dialog;
            case "layout/time_choose_0":
                return R.layout.time_choose;
            case "layout/school_data_list_0":
                return R.layout.school_data_list;
            // quit_order_info_head has an underscore between "order" and "info", while
            // quit_orderinfo_layout has none. The same split appears between order_info_head and
            // orderinfo_layout.
            case "layout/quit_order_info_head_0":
                return R.layout.quit_order_info_head;
            case "layout/fragment_balance_layout_0":
                return R.layout.fragment_balance_layout;
            case "layout/find_student_item_0":
                return R.layout.find_student_item;
            // The tag keeps "discout", and so does ActivityDiscoutBinding, while
            // discount_detail_item uses "discount". Each must be written in its own form.
            case "layout/activity_discout_0":
                return R.layout.activity_discout;
            case "layout/tag_layout_0":
                return R.layout.tag_layout;
            case "layout/date_time_pic_0":
                return R.layout.date_time_pic;
            // live_send_message_bar and layout_send_message_bar are separate layouts. This one
            // binds to LiveSendMessageBarBinding, and the other to SendMessageBarBinding.
            case "layout/live_send_message_bar_0":
                return R.layout.live_send_message_bar;
            case "layout/agency_audition_detail_0":
                return R.layout.agency_audition_detail;
            case "layout/charge_layout_0":
                return R.layout.charge_layout;
            case "layout/conversation_item_0":
                return R.layout.conversation_item;
            case "layout/fragment_my_pub_0":
                return R.layout.fragment_my_pub;
            case "layout/head_layout_0":
                return R.layout.head_layout;
            case "layout/student_order_layout_0":
                return R.layout.student_order_layout;
            case "layout/message_load_more_0":
                return R.layout.message_load_more;
            case "layout/choose_dialog_layout_0":
                return R.layout.choose_dialog_layout;
            case "layout/course_detail_catalog_item_0":
                return R.layout.course_detail_catalog_item;
            case "layout/scanle_message_image_layout_0":
                return R.layout.scanle_message_image_layout;
            case "layout/toast_dialog_0":
                return R.layout.toast_dialog;
            case "layout/fiter_item_0":
                return R.layout.fiter_item;
            case "layout/agency_course_detail_head_0":
                return R.layout.agency_course_detail_head;
            // The single "t" between "recommend" and "item" is part of the name, and the class
            // keeps it as HomeRecommendTItemBinding.
            case "layout/home_recommend_t_item_0":
                return R.layout.home_recommend_t_item;
            case "layout/agency_course_sub_layout_0":
                return R.layout.agency_course_sub_layout;
            case "layout/activity_zili_authen_0":
                return R.layout.activity_zili_authen;
            case "layout/agency_sub_grade_item_0":
                return R.layout.agency_sub_grade_item;
            case "layout/version_dialog_0":
                return R.layout.version_dialog;
            case "layout/find_course_0":
                return R.layout.find_course;
            case "layout/find_organization_0":
                return R.layout.find_organization;
            case "layout/fragment_houbao_0":
                return R.layout.fragment_houbao;
            // This tag begins "layout/layout_": the first "layout" is the folder, and the second
            // starts the layout name, so the word appears twice in the key.
            case "layout/layout_send_message_bar_0":
                return R.layout.layout_send_message_bar;
            case "layout/fragment_message_0":
                return R.layout.fragment_message;
            case "layout/teacher_detail_fragment_0":
                return R.layout.teacher_detail_fragment;
            case "layout/free_time_layout_0":
                return R.layout.free_time_layout;
            case "layout/video_item_layout_0":
                return R.layout.video_item_layout;
            case "layout/course_catalog_0":
                return R.layout.course_catalog;
            case "layout/activity_student_manage_0":
                return R.layout.activity_student_manage;
            case "layout/take_class_fragment_item_0":
                return R.layout.take_class_fragment_item;
            case "layout/update_personal_0":
                return R.layout.update_personal;
            case "layout/fragment_home_special_item_0":
                return R.layout.fragment_home_special_item;
            case "layout/recycler_fragment_0":
                return R.layout.recycler_fragment;
            case "layout/personal_mien_layout_0":
                return R.layout.personal_mien_layout;
            case "layout/list_grid_item_0":
                return R.layout.list_grid_item;
            case "layout/teacher_info_0":
                return R.layout.teacher_info;
            case "layout/day_time_item_0":
                return R.layout.day_time_item;
            case "layout/fragment_stu_course_manage_0":
                return R.layout.fragment_stu_course_manage;
            case "layout/gift_item_0":
                return R.layout.gift_item;
            case "layout/fiter_teacher_0":
                return R.layout.fiter_teacher;
            case "layout/guide_layout_0":
                return R.layout.guide_layout;
            case "layout/activity_video_upload_0":
                return R.layout.activity_video_upload;
            case "layout/fragment_recycler_0":
                return R.layout.fragment_recycler;
            case "layout/fragment_course_table_0":
                return R.layout.fragment_course_table;
            case "layout/comment_head_score_0":
                return R.layout.comment_head_score;
            case "layout/home_recycler_0":
                return R.layout.home_recycler;
            case "layout/agency_course_item_0":
                return R.layout.agency_course_item;
            case "layout/fragment_charge_coins_0":
                return R.layout.fragment_charge_coins;
            case "layout/teacher_pub_layout_0":
                return R.layout.teacher_pub_layout;
            case "layout/del_dialog_layout_0":
                return R.layout.del_dialog_layout;
            // This id binds to TeacherReceivedToBinding, spelled "Received" and without "Layout".
            // teacher_recivedto_item_layout keeps "Recivedto" in its class name,
            // TeacherRecivedtoItemLayoutBinding.
            case "layout/teacher_recivedto_layout_0":
                return R.layout.teacher_recivedto_layout;
            case "layout/teacher_edit_course_0":
                return R.layout.teacher_edit_course;
            case "layout/number_input_paw_layout_0":
                return R.layout.number_input_paw_layout;
            case "layout/teacher_add_agency_dialog_0":
                return R.layout.teacher_add_agency_dialog;
            case "layout/student_course_manage_0":
                return R.layout.student_course_manage;
            // publish_success is listed only under layout-v2, while stu_pub_success_layout and
            // t_accept_success_layout are plain layout tags.
            case "layout-v2/publish_success_0":
                return R.layout.publish_success;
            case "layout/teacher_detail_layout_0":
                return R.layout.teacher_detail_layout;
            // title_houbao_layout is listed only under layout-v2, like the other title_layout_
            // variants that carry a suffix.
            case "layout-v2/title_houbao_layout_0":
                return R.layout.title_houbao_layout;
            case "layout/socialize_share_menu_item_0":
                return R.layout.socialize_share_menu_item;
            // The "_h" is part of the layout name, so the key is "layout-v2/title_layout_h_0";
            // dropping it gives a tag that matches nothing under layout-v2.
            case "layout-v2/title_layout_h_0":
                return R.layout.title_layout_h;
            case "layout/cash_deposit_out_0":
                return R.layout.cash_deposit_out;
            case "layout/change_color_title_bar1_0":
                return R.layout.change_color_title_bar1;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            // baner_layout reaches BannerLayoutBinding, spelled "Banner". This is the same change
            // baner_head_v2 makes to reach BannerHeadV2Binding.
            case "layout/baner_layout_0":
                return R.layout.baner_layout;
            case "layout/agency_detail_layout_0":
                return R.layout.agency_detail_layout;
            // The last case. New tags can go anywhere in the switch, because position does not
            // affect matching.
            case "layout/activity_course_order_0":
                return R.layout.activity_course_order;
            // Every unlisted tag lands here, including one that differs only by surrounding
            // whitespace, such as "layout/about_layout_0 " with a trailing space.
            default:
                // Breaking out instead of returning here leaves the single fall-back return below
                // the switch as the only exit for a miss.
                break;
        }
        // 0 is the miss value for every unlisted tag. Passing it on to getDataBinder is harmless,
        // since it finds no case and yields null.
        return 0;
    }

    /**
     * The class holds no instance state, so one instance can serve every lookup.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds an already inflated single-root view to the binding class of its layout. Every case
     * label must be a compile-time constant, because Java accepts only constant expressions in a
     * switch. Any layout id not listed falls to the default and yields null, so the caller must
     * handle null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The cases are ordered by layout name only for reading, and order does not change which
        // case matches. Adding a layout means adding a case here and a matching tag case in
        // getLayoutId(String).
        switch (layoutId) {
            // Each case passes view and bindingComponent unchanged to one class's static bind and
            // returns that result directly. This method adds no checks and does not read the
            // view's tag, so layoutId alone picks the class.
            case R.layout.about_layout:
                return AboutLayoutBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name, so look each one up here
            // rather than deriving it. For example, acrivity_teacher_authen binds to
            // TeacherAuthenBinding.
            case R.layout.acrivity_teacher_authen:
                return TeacherAuthenBinding.bind(view, bindingComponent);
            // Two R.layout constants with the same value would make a duplicate case label and
            // stop the class from compiling. Each id here must therefore be distinct, as each tag
            // is in getLayoutId.
            case R.layout.activity_area_layout:
                return ActivityAreaLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_cash_deposit:
                return ActivityCashDepositBinding.bind(view, bindingComponent);
            case R.layout.activity_course_order:
                return ActivityCourseOrderBinding.bind(view, bindingComponent);
            // activity_coursetable, written as one word, binds to ActivityCourseTableBinding,
            // where "Table" is a separate word in the class name.
            case R.layout.activity_coursetable:
                return ActivityCourseTableBinding.bind(view, bindingComponent);
            case R.layout.activity_discout:
                return ActivityDiscoutBinding.bind(view, bindingComponent);
            case R.layout.activity_district_layout:
                return ActivityDistrictLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_error:
                return ActivityErrorBinding.bind(view, bindingComponent);
            // The class is FeedBackBinding: the activity_ prefix is dropped, and the layout's
            // underscore between "feed" and "back" becomes a capital B.
            case R.layout.activity_feed_back:
                return FeedBackBinding.bind(view, bindingComponent);
            case R.layout.activity_find:
                return ActivityFindBinding.bind(view, bindingComponent);
            // The case label keeps the layout spelling "foget", while the call uses
            // ActivityForgetPawBinding. The label and the call must each keep their own spelling.
            case R.layout.activity_foget_paw:
                return ActivityForgetPawBinding.bind(view, bindingComponent);
            // ActivityGradeBinding drops the layout's "_layout" ending. activity_area_layout,
            // activity_district_layout, activity_list_layout and activity_stream_layout keep it in
            // their class names.
            case R.layout.activity_grade_layout:
                return ActivityGradeBinding.bind(view, bindingComponent);
            case R.layout.activity_list_layout:
                return ActivityListLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_live_video:
                return ActivityLiveVideoBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            // activity_main and activity_main_v2 have separate ids and separate classes. Since the
            // id chooses the class, a view from one layout is never passed to the other's bind
            // through this switch.
            case R.layout.activity_main_v2:
                return ActivityMainV2Binding.bind(view, bindingComponent);
            case R.layout.activity_monkey_butler:
                return ActivityMonkeyButlerBinding.bind(view, bindingComponent);
            // activity_monkey_coins binds to MonkeyCoinsBinding, without the Activity prefix that
            // most activity_ layouts keep.
            case R.layout.activity_monkey_coins:
                return MonkeyCoinsBinding.bind(view, bindingComponent);
            // Among the activity_ layouts here, the prefix is dropped for activity_feed_back,
            // activity_monkey_coins, activity_pay_way, activity_personal_record, activity_player,
            // activity_preview, activity_pub_course and activity_realname_authen. The rest keep
            // it, so each class name has to be looked up.
            case R.layout.activity_pay_way:
                return PayWayBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_record:
                return PersonalRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_player:
                return PlayerBinding.bind(view, bindingComponent);
            case R.layout.activity_preview:
                return PreviewBinding.bind(view, bindingComponent);
            case R.layout.activity_pub_course:
                return PubCourseBinding.bind(view, bindingComponent);
            case R.layout.activity_realname_authen:
                return RealnameAuthenBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_stream_layout:
                return ActivityStreamLayoutBinding.bind(view, bindingComponent);
            case R.layout.activity_student_list:
                return ActivityStudentListBinding.bind(view, bindingComponent);
            case R.layout.activity_student_manage:
                return ActivityStudentManageBinding.bind(view, bindingComponent);
            case R.layout.activity_third:
                return ActivityThirdBinding.bind(view, bindingComponent);
            case R.layout.activity_unbind:
                return ActivityUnbindBinding.bind(view, bindingComponent);
            case R.layout.activity_video_upload:
                return ActivityVideoUploadBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_welcome:
                return ActivityWelcomeBinding.bind(view, bindingComponent);
            case R.layout.activity_zili_authen:
                return ActivityZiliAuthenBinding.bind(view, bindingComponent);
            case R.layout.agency_audition_detail:
                return AgencyAuditionDetailBinding.bind(view, bindingComponent);
            case R.layout.agency_audition_layout:
                return AgencyAuditionLayoutBinding.bind(view, bindingComponent);
            case R.layout.agency_course_detail_head:
                return AgencyCourseDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.agency_course_detail_layout:
                return AgencyCourseDetailLayoutBinding.bind(view, bindingComponent);
            case R.layout.agency_course_fragment:
                return AgencyCourseFragmentBinding.bind(view, bindingComponent);
            case R.layout.agency_course_item:
                return AgencyCourseItemBinding.bind(view, bindingComponent);
            case R.layout.agency_course_sub_layout:
                return AgencyCourseSubLayoutBinding.bind(view, bindingComponent);
            case R.layout.agency_detail_fragment:
                return AgencyDetailFragmentBinding.bind(view, bindingComponent);
            case R.layout.agency_detail_layout:
                return AgencyDetailLayoutBinding.bind(view, bindingComponent);
            case R.layout.agency_item:
                return AgencyItemBinding.bind(view, bindingComponent);
            case R.layout.agency_item_one:
                return AgencyItemOneBinding.bind(view, bindingComponent);
            // agency_offline_course_detail_head and offline_agency_course_detail put the same
            // words in different orders. They are different layouts with different classes, and
            // each label and call keeps its own word order.
            case R.layout.agency_offline_course_detail_head:
                return AgencyOfflineCourseDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.agency_sub_grade_item:
                return AgencySubGradeItemBinding.bind(view, bindingComponent);
            case R.layout.agency_teacher_item:
                return AgencyTeacherItemBinding.bind(view, bindingComponent);
            // The _v2 item binds to AgencyTeacherItemV2Binding, with the suffix kept as "V2". The
            // plain agency_teacher_item case above binds to AgencyTeacherItemBinding.
            case R.layout.agency_teacher_item_v2:
                return AgencyTeacherItemV2Binding.bind(view, bindingComponent);
            case R.layout.apply_refund_activity:
                return ApplyRefundActivityBinding.bind(view, bindingComponent);
            case R.layout.apply_return_layout:
                return ApplyReturnLayoutBinding.bind(view, bindingComponent);
            case R.layout.area_all_layout:
                return AreaAllLayoutBinding.bind(view, bindingComponent);
            case R.layout.arrange_course:
                return ArrangeCourseBinding.bind(view, bindingComponent);
            case R.layout.arrange_dialog:
                return ArrangeDialogBinding.bind(view, bindingComponent);
            case R.layout.audition_dialog:
                return AuditionDialogBinding.bind(view, bindingComponent);
            case R.layout.audition_student_item:
                return AuditionStudentItemBinding.bind(view, bindingComponent);
            case R.layout.audition_students:
                return AuditionStudentsBinding.bind(view, bindingComponent);
            // The layout's "baner" becomes "Banner" in BannerHeadV2Binding, while the case label
            // keeps "baner" and the "_v2" becomes "V2".
            case R.layout.baner_head_v2:
                return BannerHeadV2Binding.bind(view, bindingComponent);
            case R.layout.baner_layout:
                return BannerLayoutBinding.bind(view, bindingComponent);
            // banner_item already uses "banner", so its class BannerItemBinding follows the name
            // directly. It is a third layout, not a variant of the two baner_ layouts above.
            case R.layout.banner_item:
                return BannerItemBinding.bind(view, bindingComponent);
            case R.layout.big_class_layout:
                return BigClassLayoutBinding.bind(view, bindingComponent);
            case R.layout.bill_detail_layout:
                return BillDetailLayoutBinding.bind(view, bindingComponent);
            case R.layout.bill_head_layout:
                return BillHeadLayoutBinding.bind(view, bindingComponent);
            case R.layout.bill_item_layout:
                return BillItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.bill_layout:
                return BillLayoutBinding.bind(view, bindingComponent);
            // bind_parent_phone gives BindParentPhoneBinding, a class separate from
            // ParentPhoneBinding, which parent_phone_layout reaches.
            case R.layout.bind_parent_phone:
                return BindParentPhoneBinding.bind(view, bindingComponent);
            case R.layout.calendar_item:
                return CalendarItemBinding.bind(view, bindingComponent);
            case R.layout.cash_deposit_out:
                return CashDepositOutBinding.bind(view, bindingComponent);
            // chaneg_class_item binds to ChangeClassItemBinding; the layout name and the class
            // name are spelled differently.
            case R.layout.chaneg_class_item:
                return ChangeClassItemBinding.bind(view, bindingComponent);
            // change_class_dialog keeps "change" in both the layout name and the class, unlike
            // chaneg_class_item just above.
            case R.layout.change_class_dialog:
                return ChangeClassDialogBinding.bind(view, bindingComponent);
            case R.layout.change_color_title_bar:
                return ChangeColorTitleBarBinding.bind(view, bindingComponent);
            // The trailing "1" carries into the class as ChangeColorTitleBar1Binding, so the two
            // title bar layouts reach two classes.
            case R.layout.change_color_title_bar1:
                return ChangeColorTitleBar1Binding.bind(view, bindingComponent);
            case R.layout.change_day_item:
                return ChangeDayItemBinding.bind(view, bindingComponent);
            case R.layout.charge_coins_layout:
                return ChargeCoinsLayoutBinding.bind(view, bindingComponent);
            case R.layout.charge_layout:
                return ChargeLayoutBinding.bind(view, bindingComponent);
            case R.layout.chat_activity_layout:
                return ChatActivityLayoutBinding.bind(view, bindingComponent);
            case R.layout.chat_room_mesg_item:
                return ChatRoomMesgItemBinding.bind(view, bindingComponent);
            case R.layout.choose_bookversion:
                return ChooseBookversionBinding.bind(view, bindingComponent);
            case R.layout.choose_dialog_layout:
                return ChooseDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.choose_time:
                return ChooseTimeBinding.bind(view, bindingComponent);
            case R.layout.choose_time_item:
                return ChooseTimeItemBinding.bind(view, bindingComponent);
            case R.layout.coins_item:
                return CoinsItemBinding.bind(view, bindingComponent);
            case R.layout.comment_center:
                return CommentCenterBinding.bind(view, bindingComponent);
            case R.layout.comment_dialog:
                return CommentDialogBinding.bind(view, bindingComponent);
            case R.layout.comment_fragment_item:
                return CommentFragmentItemBinding.bind(view, bindingComponent);
            case R.layout.comment_head_score:
                return CommentHeadScoreBinding.bind(view, bindingComponent);
            case R.layout.comment_item:
                return CommentItemBinding.bind(view, bindingComponent);
            case R.layout.confirm_dialog_layout:
                return ConfirmDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.conversation_item:
                return ConversationItemBinding.bind(view, bindingComponent);
            case R.layout.count_down:
                return CountDownBinding.bind(view, bindingComponent);
            // CourseAuditionBinding drops "Layout" from course_audition_layout, while
            // course_info_layout and course_item_layout keep it in CourseInfoLayoutBinding and
            // CourseItemLayoutBinding.
            case R.layout.course_audition_layout:
                return CourseAuditionBinding.bind(view, bindingComponent);
            case R.layout.course_catalog:
                return CourseCatalogBinding.bind(view, bindingComponent);
            case R.layout.course_catalog_item:
                return CourseCatalogItemBinding.bind(view, bindingComponent);
            case R.layout.course_detail_catalog_item:
                return CourseDetailCatalogItemBinding.bind(view, bindingComponent);
            case R.layout.course_detail_head:
                return CourseDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.course_detail_layout:
                return CourseDetailLayoutBinding.bind(view, bindingComponent);
            // The "_one" ending carries into CourseDetailLayoutOneBinding. course_detail_layout
            // above reaches CourseDetailLayoutBinding.
            case R.layout.course_detail_layout_one:
                return CourseDetailLayoutOneBinding.bind(view, bindingComponent);
            case R.layout.course_info_layout:
                return CourseInfoLayoutBinding.bind(view, bindingComponent);
            case R.layout.course_item_layout:
                return CourseItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.course_order_item_layout:
                return CourseOrderItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.course_pub_detail_head:
                return CoursePubDetailHeadBinding.bind(view, bindingComponent);
            // course_pubing_detail and course_pub_detail_head differ by "ing", and their classes,
            // CoursePubingDetailBinding and CoursePubDetailHeadBinding, keep that difference.
            case R.layout.course_pubing_detail:
                return CoursePubingDetailBinding.bind(view, bindingComponent);
            case R.layout.course_replay_item:
                return CourseReplayItemBinding.bind(view, bindingComponent);
            case R.layout.course_tab_item:
                return CourseTabItemBinding.bind(view, bindingComponent);
            case R.layout.course_table:
                return CourseTableBinding.bind(view, bindingComponent);
            case R.layout.course_ware_item:
                return CourseWareItemBinding.bind(view, bindingComponent);
            case R.layout.course_ware_list:
                return CourseWareListBinding.bind(view, bindingComponent);
            case R.layout.course_work_item:
                return CourseWorkItemBinding.bind(view, bindingComponent);
            // The tag for this layout carries the layout-v2 folder, but the id and
            // DashedDiverBinding carry no folder part; the folder matters only in getLayoutId.
            case R.layout.dashed_diver:
                return DashedDiverBinding.bind(view, bindingComponent);
            case R.layout.date_time_pic:
                return DateTimePicBinding.bind(view, bindingComponent);
            case R.layout.day_item:
                return DayItemBinding.bind(view, bindingComponent);
            case R.layout.day_time_item:
                return DayTimeItemBinding.bind(view, bindingComponent);
            case R.layout.del_dialog_layout:
                return DelDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.discount_detail_item:
                return DiscountDetailItemBinding.bind(view, bindingComponent);
            case R.layout.discovery_layout:
                return DiscoveryLayoutBinding.bind(view, bindingComponent);
            case R.layout.district_item_content:
                return DistrictItemContentBinding.bind(view, bindingComponent);
            case R.layout.ease_login_dialog:
                return EaseLoginDialogBinding.bind(view, bindingComponent);
            case R.layout.edit_record:
                return EditRecordBinding.bind(view, bindingComponent);
            // EditRecord1Binding keeps the digit, while edit_record above reaches
            // EditRecordBinding. Swapping the two calls would bind each view with the other
            // layout's class.
            case R.layout.edit_record1:
                return EditRecord1Binding.bind(view, bindingComponent);
            case R.layout.edit_stu_pub_layout:
                return EditStuPubLayoutBinding.bind(view, bindingComponent);
            case R.layout.empty_layout:
                return EmptyLayoutBinding.bind(view, bindingComponent);
            case R.layout.fame_teacher_layout:
                return FameTeacherLayoutBinding.bind(view, bindingComponent);
            case R.layout.find_course:
                return FindCourseBinding.bind(view, bindingComponent);
            case R.layout.find_course_item:
                return FindCourseItemBinding.bind(view, bindingComponent);
            case R.layout.find_organization:
                return FindOrganizationBinding.bind(view, bindingComponent);
            case R.layout.find_student_item:
                return FindStudentItemBinding.bind(view, bindingComponent);
            case R.layout.find_teacher_item:
                return FindTeacherItemBinding.bind(view, bindingComponent);
            case R.layout.find_type:
                return FindTypeBinding.bind(view, bindingComponent);
            // The fiter_ layouts here and below bind to classes named Filter...Binding; keep the
            // layout spelling in the case label and the class spelling in the call.
            case R.layout.fiter_item:
                return FilterItemBinding.bind(view, bindingComponent);
            case R.layout.fiter_organization:
                return FilterOrganizationBinding.bind(view, bindingComponent);
            case R.layout.fiter_school_layout:
                return FilterSchoolLayoutBinding.bind(view, bindingComponent);
            case R.layout.fiter_teacher:
                return FilterTeacherBinding.bind(view, bindingComponent);
            // foget_tradepassword binds to ForgetTradePasswordBinding: "foget" becomes "Forget",
            // and "tradepassword" becomes "TradePassword". set_tradepassword keeps a lower-case p
            // in SetTradepasswordBinding.
            case R.layout.foget_tradepassword:
                return ForgetTradePasswordBinding.bind(view, bindingComponent);
            case R.layout.follow_agency_item:
                return FollowAgencyItemBinding.bind(view, bindingComponent);
            case R.layout.follow_item:
                return FollowItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_agency_teacher:
                return FragmentAgencyTeacherBinding.bind(view, bindingComponent);
            case R.layout.fragment_balance_layout:
                return FragmentBalanceLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_charge_cash:
                return FragmentChargeCashBinding.bind(view, bindingComponent);
            case R.layout.fragment_charge_coins:
                return FragmentChargeCoinsBinding.bind(view, bindingComponent);
            case R.layout.fragment_coins_layout:
                return FragmentCoinsLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment_layout:
                return FragmentCommentLayoutBinding.bind(view, bindingComponent);
            // The class keeps the layout's spelling as FragmentCourseOrederBinding. Unlike the
            // fiter_ and foget_ cases, nothing is respelled here, so both sides read "Oreder".
            case R.layout.fragment_course_oreder:
                return FragmentCourseOrederBinding.bind(view, bindingComponent);
            case R.layout.fragment_course_table:
                return FragmentCourseTableBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_item:
                return FragmentHomeItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_special_item:
                return FragmentHomeSpecialItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_sub_item:
                return FragmentHomeSubItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_houbao:
                return FragmentHoubaoBinding.bind(view, bindingComponent);
            case R.layout.fragment_me:
                return FragmentMeBinding.bind(view, bindingComponent);
            case R.layout.fragment_me_head:
                return FragmentMeHeadBinding.bind(view, bindingComponent);
            case R.layout.fragment_me_item:
                return FragmentMeItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_message:
                return FragmentMessageBinding.bind(view, bindingComponent);
            // fragment_message and fragment_message_nim reach FragmentMessageBinding and
            // FragmentMessageNimBinding, with the "nim" ending kept as written.
            case R.layout.fragment_message_nim:
                return FragmentMessageNimBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_pub:
                return FragmentMyPubBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_pub_one:
                return FragmentMyPubOneBinding.bind(view, bindingComponent);
            case R.layout.fragment_recycler:
                return FragmentRecyclerBinding.bind(view, bindingComponent);
            case R.layout.fragment_share:
                return FragmentShareBinding.bind(view, bindingComponent);
            case R.layout.fragment_stu_course_manage:
                return FragmentStuCourseManageBinding.bind(view, bindingComponent);
            case R.layout.free_time_fragment:
                return FreeTimeFragmentBinding.bind(view, bindingComponent);
            case R.layout.free_time_item:
                return FreeTimeItemBinding.bind(view, bindingComponent);
            case R.layout.free_time_layout:
                return FreeTimeLayoutBinding.bind(view, bindingComponent);
            case R.layout.gift_item:
                return GiftItemBinding.bind(view, bindingComponent);
            case R.layout.gift_layout:
                return GiftLayoutBinding.bind(view, bindingComponent);
            case R.layout.gift_panel_layout:
                return GiftPanelLayoutBinding.bind(view, bindingComponent);
            case R.layout.grade_scorpe_layout:
                return GradeScorpeLayoutBinding.bind(view, bindingComponent);
            case R.layout.guide_layout:
                return GuideLayoutBinding.bind(view, bindingComponent);
            case R.layout.head_content_layout:
                return HeadContentLayoutBinding.bind(view, bindingComponent);
            case R.layout.head_layout:
                return HeadLayoutBinding.bind(view, bindingComponent);
            // HeadlinsLayoutBinding keeps the layout's spelling. The id came from a layout-v2 tag,
            // but the class name has no folder part.
            case R.layout.headlins_layout:
                return HeadlinsLayoutBinding.bind(view, bindingComponent);
            case R.layout.home_banner_item:
                return HomeBannerItemBinding.bind(view, bindingComponent);
            case R.layout.home_empty_layout:
                return HomeEmptyLayoutBinding.bind(view, bindingComponent);
            case R.layout.home_find_student_long:
                return HomeFindStudentLongBinding.bind(view, bindingComponent);
            case R.layout.home_find_student_short:
                return HomeFindStudentShortBinding.bind(view, bindingComponent);
            case R.layout.home_near_agency_item:
                return HomeNearAgencyItemBinding.bind(view, bindingComponent);
            case R.layout.home_recommend_t_item:
                return HomeRecommendTItemBinding.bind(view, bindingComponent);
            case R.layout.home_recycler:
                return HomeRecyclerBinding.bind(view, bindingComponent);
            case R.layout.home_student_item:
                return HomeStudentItemBinding.bind(view, bindingComponent);
            case R.layout.home_teacher_item:
                return HomeTeacherItemBinding.bind(view, bindingComponent);
            case R.layout.hot_course_item:
                return HotCourseItemBinding.bind(view, bindingComponent);
            case R.layout.houbao_item:
                return HoubaoItemBinding.bind(view, bindingComponent);
            // houbao_list_item and houbao_item reach HoubaoListItemBinding and HoubaoItemBinding,
            // two separate classes for two ids.
            case R.layout.houbao_list_item:
                return HoubaoListItemBinding.bind(view, bindingComponent);
            case R.layout.hour_dialog:
                return HourDialogBinding.bind(view, bindingComponent);
            case R.layout.hour_minute_dialog:
                return HourMinuteDialogBinding.bind(view, bindingComponent);
            case R.layout.im_image_fragment:
                return ImImageFragmentBinding.bind(view, bindingComponent);
            case R.layout.item_view:
                return ItemViewBinding.bind(view, bindingComponent);
            case R.layout.js_webview:
                return JsWebviewBinding.bind(view, bindingComponent);
            // layout_send_message_bar binds to SendMessageBarBinding; the leading "layout_" is not
            // part of the class name.
            case R.layout.layout_send_message_bar:
                return SendMessageBarBinding.bind(view, bindingComponent);
            case R.layout.leave_layout:
                return LeaveLayoutBinding.bind(view, bindingComponent);
            // The case label keeps "fragemnt", while the class reads ListFragmentLayoutBinding.
            // This is a respelling like the fiter_ cases, so label and call must each keep their
            // own spelling.
            case R.layout.list_fragemnt_layout:
                return ListFragmentLayoutBinding.bind(view, bindingComponent);
            case R.layout.list_grid_item:
                return ListGridItemBinding.bind(view, bindingComponent);
            case R.layout.list_grid_layout:
                return ListGridLayoutBinding.bind(view, bindingComponent);
            case R.layout.live_mesg_item:
                return LiveMesgItemBinding.bind(view, bindingComponent);
            case R.layout.live_room_layout:
                return LiveRoomLayoutBinding.bind(view, bindingComponent);
            case R.layout.live_room_mesg_item:
                return LiveRoomMesgItemBinding.bind(view, bindingComponent);
            case R.layout.live_send_message_bar:
                return LiveSendMessageBarBinding.bind(view, bindingComponent);
            case R.layout.live_sign_dialog:
                return LiveSignDialogBinding.bind(view, bindingComponent);
            case R.layout.live_trailer_layout:
                return LiveTrailerLayoutBinding.bind(view, bindingComponent);
            case R.layout.live_video_popu:
                return LiveVideoPopuBinding.bind(view, bindingComponent);
            // The one-word layout name loadmore binds to LoadMoreBinding, with a capital M.
            // message_load_more binds to MessageLoadMoreBinding.
            case R.layout.loadmore:
                return LoadMoreBinding.bind(view, bindingComponent);
            case R.layout.me_comment:
                return MeCommentBinding.bind(view, bindingComponent);
            case R.layout.me_info_details:
                return MeInfoDetailsBinding.bind(view, bindingComponent);
            case R.layout.message_dialog:
                return MessageDialogBinding.bind(view, bindingComponent);
            case R.layout.message_load_more:
                return MessageLoadMoreBinding.bind(view, bindingComponent);
            case R.layout.message_toast_dialog:
                return MessageToastDialogBinding.bind(view, bindingComponent);
            case R.layout.mien_head_layout:
                return MienHeadLayoutBinding.bind(view, bindingComponent);
            case R.layout.mien_item_layout:
                return MienItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.more_comment_item:
                return MoreCommentItemBinding.bind(view, bindingComponent);
            case R.layout.more_comments_layout:
                return MoreCommentsLayoutBinding.bind(view, bindingComponent);
            // more_info_layout reaches MoreInfoLayoutBinding, and its tag is accepted only under
            // layout-v2.
            case R.layout.more_info_layout:
                return MoreInfoLayoutBinding.bind(view, bindingComponent);
            case R.layout.my_fans_layout:
                return MyFansLayoutBinding.bind(view, bindingComponent);
            case R.layout.my_follow_fragment:
                return MyFollowFragmentBinding.bind(view, bindingComponent);
            case R.layout.my_follow_list:
                return MyFollowListBinding.bind(view, bindingComponent);
            case R.layout.my_pub_layout:
                return MyPubLayoutBinding.bind(view, bindingComponent);
            case R.layout.nearby_agency_item:
                return NearbyAgencyItemBinding.bind(view, bindingComponent);
            case R.layout.nearby_teacher_item:
                return NearbyTeacherItemBinding.bind(view, bindingComponent);
            case R.layout.need_course_long:
                return NeedCourseLongBinding.bind(view, bindingComponent);
            case R.layout.need_course_special:
                return NeedCourseSpecialBinding.bind(view, bindingComponent);
            case R.layout.number_input_item:
                return NumberInputItemBinding.bind(view, bindingComponent);
            case R.layout.number_input_layout:
                return NumberInputLayoutBinding.bind(view, bindingComponent);
            case R.layout.number_input_paw_layout:
                return NumberInputPawLayoutBinding.bind(view, bindingComponent);
            case R.layout.number_layout:
                return NumberLayoutBinding.bind(view, bindingComponent);
            // offline_agency_course_detail and online_agency_course_detail, two cases below,
            // differ only in their first word and reach OfflineAgencyCourseDetailBinding and
            // OnlineAgencyCourseDetailBinding.
            case R.layout.offline_agency_course_detail:
                return OfflineAgencyCourseDetailBinding.bind(view, bindingComponent);
            case R.layout.ok_or_no_layout:
                return OkOrNoLayoutBinding.bind(view, bindingComponent);
            case R.layout.online_agency_course_detail:
                return OnlineAgencyCourseDetailBinding.bind(view, bindingComponent);
            case R.layout.order_info_head:
                return OrderInfoHeadBinding.bind(view, bindingComponent);
            // OrderinfoLayoutBinding keeps "info" in lower case because the layout writes
            // "orderinfo" as one word. order_info_head above reaches OrderInfoHeadBinding.
            case R.layout.orderinfo_layout:
                return OrderinfoLayoutBinding.bind(view, bindingComponent);
            case R.layout.other_comment:
                return OtherCommentBinding.bind(view, bindingComponent);
            // ParentPhoneBinding drops "Layout" from parent_phone_layout.
            case R.layout.parent_phone_layout:
                return ParentPhoneBinding.bind(view, bindingComponent);
            case R.layout.pay_result:
                return PayResultBinding.bind(view, bindingComponent);
            case R.layout.pay_result_layout:
                return PayResultLayoutBinding.bind(view, bindingComponent);
            // The layout keeps "persnonal", but the class reads PersonalStyleItemBinding.
            // personal_style, two cases below, reaches PersonalStyleBinding, a different class for
            // a different layout.
            case R.layout.persnonal_style_item:
                return PersonalStyleItemBinding.bind(view, bindingComponent);
            case R.layout.personal_mien_layout:
                return PersonalMienLayoutBinding.bind(view, bindingComponent);
            case R.layout.personal_style:
                return PersonalStyleBinding.bind(view, bindingComponent);
            case R.layout.pick_video_layout:
                return PickVideoLayoutBinding.bind(view, bindingComponent);
            case R.layout.pop_gift_item:
                return PopGiftItemBinding.bind(view, bindingComponent);
            case R.layout.popu_window:
                return PopuWindowBinding.bind(view, bindingComponent);
            case R.layout.progress_dialog:
                return ProgressDialogBinding.bind(view, bindingComponent);
            case R.layout.pub_course_item_layout:
                return PubCourseItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.pub_course_price:
                return PubCoursePriceBinding.bind(view, bindingComponent);
            case R.layout.public_course_item:
                return PublicCourseItemBinding.bind(view, bindingComponent);
            // PublicCourseItemV2Binding keeps the name's "_v2" as "V2", separate from
            // PublicCourseItemBinding, which public_course_item reaches.
            case R.layout.public_course_item_v2:
                return PublicCourseItemV2Binding.bind(view, bindingComponent);
            case R.layout.publish_success:
                return PublishSuccessBinding.bind(view, bindingComponent);
            case R.layout.quit_live_dialog:
                return QuitLiveDialogBinding.bind(view, bindingComponent);
            case R.layout.quit_order_info_head:
                return QuitOrderInfoHeadBinding.bind(view, bindingComponent);
            // quit_orderinfo_layout gives QuitOrderinfoLayoutBinding with a lower-case "info",
            // while quit_order_info_head above gives QuitOrderInfoHeadBinding.
            case R.layout.quit_orderinfo_layout:
                return QuitOrderinfoLayoutBinding.bind(view, bindingComponent);
            case R.layout.recent_class_dialog:
                return RecentClassDialogBinding.bind(view, bindingComponent);
            case R.layout.recent_class_item:
                return RecentClassItemBinding.bind(view, bindingComponent);
            case R.layout.recent_dialog:
                return RecentDialogBinding.bind(view, bindingComponent);
            case R.layout.recommend_course_item:
                return RecommendCourseItemBinding.bind(view, bindingComponent);
            case R.layout.record_personal_item:
                return RecordPersonalItemBinding.bind(view, bindingComponent);
            case R.layout.rectangle_diver:
                return RectangleDiverBinding.bind(view, bindingComponent);
            case R.layout.recycler_fragment:
                return RecyclerFragmentBinding.bind(view, bindingComponent);
            // RecyclerLayoutV2Binding and RecyclerFragmentBinding above are separate classes, and
            // neither is FragmentRecyclerBinding, which fragment_recycler reaches.
            case R.layout.recycler_layout_v2:
                return RecyclerLayoutV2Binding.bind(view, bindingComponent);
            case R.layout.refund_detail_layout:
                return RefundDetailLayoutBinding.bind(view, bindingComponent);
            case R.layout.report_dialog:
                return ReportDialogBinding.bind(view, bindingComponent);
            case R.layout.role_check:
                return RoleCheckBinding.bind(view, bindingComponent);
            case R.layout.role_item:
                return RoleItemBinding.bind(view, bindingComponent);
            // s_course_work_list binds to CourseWorkListBinding, while t_course_work_list binds to
            // TCourseWorkListBinding. The two classes are distinct and must not be swapped.
            case R.layout.s_course_work_list:
                return CourseWorkListBinding.bind(view, bindingComponent);
            case R.layout.scanle_image_layout:
                return ScanleImageLayoutBinding.bind(view, bindingComponent);
            case R.layout.scanle_message_image_layout:
                return ScanleMessageImageLayoutBinding.bind(view, bindingComponent);
            case R.layout.school_data_item:
                return SchoolDataItemBinding.bind(view, bindingComponent);
            case R.layout.school_data_layout:
                return SchoolDataLayoutBinding.bind(view, bindingComponent);
            case R.layout.school_data_list:
                return SchoolDataListBinding.bind(view, bindingComponent);
            // search_course_fragment_layout and search_fragment_layout both drop "Layout", giving
            // SearchCourseFragmentBinding and SearchFragmentBinding. search_layout drops it too
            // and gives SearchBinding.
            case R.layout.search_course_fragment_layout:
                return SearchCourseFragmentBinding.bind(view, bindingComponent);
            case R.layout.search_fragment_layout:
                return SearchFragmentBinding.bind(view, bindingComponent);
            case R.layout.search_layout:
                return SearchBinding.bind(view, bindingComponent);
            case R.layout.set_audition_time:
                return SetAuditionTimeBinding.bind(view, bindingComponent);
            case R.layout.set_cover_image:
                return SetCoverImageBinding.bind(view, bindingComponent);
            case R.layout.set_grade_layout:
                return SetGradeLayoutBinding.bind(view, bindingComponent);
            case R.layout.set_tradepassword:
                return SetTradepasswordBinding.bind(view, bindingComponent);
            case R.layout.setting_item:
                return SettingItemBinding.bind(view, bindingComponent);
            case R.layout.sex_dialog:
                return SexDialogBinding.bind(view, bindingComponent);
            case R.layout.sex_item:
                return SexItemBinding.bind(view, bindingComponent);
            case R.layout.signup_detail_fragment:
                return SignupDetailFragmentBinding.bind(view, bindingComponent);
            case R.layout.signup_dialog:
                return SignupDialogBinding.bind(view, bindingComponent);
            case R.layout.signup_students:
                return SignupStudentsBinding.bind(view, bindingComponent);
            case R.layout.small_class_layout:
                return SmallClassLayoutBinding.bind(view, bindingComponent);
            // socialize_share_menu_item reaches SocializeShareMenuItemBinding, with every word of
            // the layout name kept.
            case R.layout.socialize_share_menu_item:
                return SocializeShareMenuItemBinding.bind(view, bindingComponent);
            case R.layout.status_dialog_layout:
                return StatusDialogLayoutBinding.bind(view, bindingComponent);
            case R.layout.stu_course_detail:
                return StuCourseDetailBinding.bind(view, bindingComponent);
            case R.layout.stu_course_detail_head:
                return StuCourseDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.stu_course_item_layout:
                return StuCourseItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.stu_pub_success_layout:
                return StuPubSuccessLayoutBinding.bind(view, bindingComponent);
            case R.layout.student_base_item:
                return StudentBaseItemBinding.bind(view, bindingComponent);
            // student_base_layout binds to StudentBaseBinding, not StudentBaseLayoutBinding.
            case R.layout.student_base_layout:
                return StudentBaseBinding.bind(view, bindingComponent);
            case R.layout.student_course_manage:
                return StudentCourseManageBinding.bind(view, bindingComponent);
            // student_custom_layout, whose tag is accepted only under layout-v2, binds to
            // StudentCustomBinding without "Layout". student_detail_layout below binds to
            // StudentDetailBinding in the same way.
            case R.layout.student_custom_layout:
                return StudentCustomBinding.bind(view, bindingComponent);
            case R.layout.student_detail_layout:
                return StudentDetailBinding.bind(view, bindingComponent);
            case R.layout.student_info:
                return StudentInfoBinding.bind(view, bindingComponent);
            case R.layout.student_manager_fragment:
                return StudentManagerFragmentBinding.bind(view, bindingComponent);
            case R.layout.student_manager_item:
                return StudentManagerItemBinding.bind(view, bindingComponent);
            case R.layout.student_order:
                return StudentOrderBinding.bind(view, bindingComponent);
            // student_order and student_order_layout reach StudentOrderBinding and
            // StudentOrderLayoutBinding. Here "Layout" is kept, so only the class for the longer
            // name contains it.
            case R.layout.student_order_layout:
                return StudentOrderLayoutBinding.bind(view, bindingComponent);
            case R.layout.student_pub_layout:
                return StudentPubLayoutBinding.bind(view, bindingComponent);
            case R.layout.student_pub_one:
                return StudentPubOneBinding.bind(view, bindingComponent);
            case R.layout.student_pub_two:
                return StudentPubTwoBinding.bind(view, bindingComponent);
            case R.layout.sub_panel_two:
                return SubPanelTwoBinding.bind(view, bindingComponent);
            case R.layout.system_mesg_item:
                return SystemMesgItemBinding.bind(view, bindingComponent);
            case R.layout.system_mesg_list_layout:
                return SystemMesgListLayoutBinding.bind(view, bindingComponent);
            case R.layout.system_msg_head:
                return SystemMsgHeadBinding.bind(view, bindingComponent);
            // The t_accept_ layouts keep their prefix as "TAccept" in their classes.
            // t_quit_course_ and t_recive_course_layout below drop it from theirs.
            case R.layout.t_accept_course_layout:
                return TAcceptCourseLayoutBinding.bind(view, bindingComponent);
            case R.layout.t_accept_detail:
                return TAcceptDetailBinding.bind(view, bindingComponent);
            case R.layout.t_accept_success_layout:
                return TAcceptSuccessLayoutBinding.bind(view, bindingComponent);
            case R.layout.t_course_work_list:
                return TCourseWorkListBinding.bind(view, bindingComponent);
            case R.layout.t_courseinfo_detail_fragment:
                return TCourseinfoDetailFragmentBinding.bind(view, bindingComponent);
            case R.layout.t_quit_course_fragment:
                return QuitCourseFragmentBinding.bind(view, bindingComponent);
            case R.layout.t_quit_course_item:
                return QuitCourseItemBinding.bind(view, bindingComponent);
            case R.layout.t_recive_course_layout:
                return ReceiveCourseLayoutBinding.bind(view, bindingComponent);
            case R.layout.tag_layout:
                return TagLayoutBinding.bind(view, bindingComponent);
            case R.layout.take_class_fragment:
                return TakeClassFragmentBinding.bind(view, bindingComponent);
            case R.layout.take_class_fragment_item:
                return TakeClassFragmentItemBinding.bind(view, bindingComponent);
            case R.layout.take_log:
                return TakeLogBinding.bind(view, bindingComponent);
            case R.layout.take_log_item:
                return TakeLogItemBinding.bind(view, bindingComponent);
            case R.layout.teacher_accept_course:
                return TeacherAcceptCourseBinding.bind(view, bindingComponent);
            case R.layout.teacher_accept_course_item:
                return TeacherAcceptCourseItemBinding.bind(view, bindingComponent);
            case R.layout.teacher_add_agency_dialog:
                return TeacherAddAgencyDialogBinding.bind(view, bindingComponent);
            case R.layout.teacher_base_layout:
                return TeacherBaseLayoutBinding.bind(view, bindingComponent);
            case R.layout.teacher_course_detail:
                return TeacherCourseDetailBinding.bind(view, bindingComponent);
            case R.layout.teacher_course_item_layout:
                return TeacherCourseItemLayoutBinding.bind(view, bindingComponent);
            // teacher_course_layout binds to TeacherCourseBinding, without "Layout", while
            // teacher_course_item_layout just above keeps it in TeacherCourseItemLayoutBinding.
            case R.layout.teacher_course_layout:
                return TeacherCourseBinding.bind(view, bindingComponent);
            case R.layout.teacher_detail_fragment:
                return TeacherDetailFragmentBinding.bind(view, bindingComponent);
            case R.layout.teacher_detail_head:
                return TeacherDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.teacher_detail_layout:
                return TeacherDetailLayoutBinding.bind(view, bindingComponent);
            case R.layout.teacher_edit_course:
                return TeacherEditCourseBinding.bind(view, bindingComponent);
            case R.layout.teacher_info:
                return TeacherInfoBinding.bind(view, bindingComponent);
            case R.layout.teacher_pub_layout:
                return TeacherPubLayoutBinding.bind(view, bindingComponent);
            case R.layout.teacher_pub_new:
                return TeacherPubNewBinding.bind(view, bindingComponent);
            case R.layout.teacher_pub_one:
                return TeacherPubOneBinding.bind(view, bindingComponent);
            case R.layout.teacher_pub_price:
                return TeacherPubPriceBinding.bind(view, bindingComponent);
            case R.layout.teacher_pub_two:
                return TeacherPubTwoBinding.bind(view, bindingComponent);
            case R.layout.teacher_recivedto_item_layout:
                return TeacherRecivedtoItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.teacher_recivedto_layout:
                return TeacherReceivedToBinding.bind(view, bindingComponent);
            // The one-word "teacheraccept" becomes "TeacherAccept" in TeacherAcceptHeadBinding,
            // and the _long layout below becomes TeacherAcceptHeadLongBinding.
            case R.layout.teacheraccept_head:
                return TeacherAcceptHeadBinding.bind(view, bindingComponent);
            case R.layout.teacheraccept_head_long:
                return TeacherAcceptHeadLongBinding.bind(view, bindingComponent);
            case R.layout.ticket_item:
                return TicketItemBinding.bind(view, bindingComponent);
            case R.layout.time_choose:
                return TimeChooseBinding.bind(view, bindingComponent);
            case R.layout.time_dialog:
                return TimeDialogBinding.bind(view, bindingComponent);
            case R.layout.title_bar:
                return TitleBarBinding.bind(view, bindingComponent);
            case R.layout.title_bar_white:
                return TitleBarWhiteBinding.bind(view, bindingComponent);
            case R.layout.title_houbao_layout:
                return TitleHoubaoLayoutBinding.bind(view, bindingComponent);
            case R.layout.title_layout:
                return TitleLayoutBinding.bind(view, bindingComponent);
            case R.layout.title_layout_h:
                return TitleLayoutHBinding.bind(view, bindingComponent);
            case R.layout.title_layout_v2:
                return TitleLayoutV2Binding.bind(view, bindingComponent);
            case R.layout.toast_dialog:
                return ToastDialogBinding.bind(view, bindingComponent);
            case R.layout.toast_message_dialog:
                return ToastMessageDialogBinding.bind(view, bindingComponent);
            case R.layout.toast_view:
                return ToastViewBinding.bind(view, bindingComponent);
            case R.layout.trade_account_bind:
                return TradeAccountBindBinding.bind(view, bindingComponent);
            // TrailRefundDialogBinding keeps "Trail" from the layout name. It is separate from the
            // Trial classes that follow.
            case R.layout.trail_refund_dialog:
                return TrailRefundDialogBinding.bind(view, bindingComponent);
            case R.layout.trial_detail_student:
                return TrialDetailStudentBinding.bind(view, bindingComponent);
            case R.layout.trial_detail_teacher:
                return TrialDetailTeacherBinding.bind(view, bindingComponent);
            case R.layout.trial_list_item:
                return TrialListItemBinding.bind(view, bindingComponent);
            case R.layout.trial_list_layout:
                return TrialListLayoutBinding.bind(view, bindingComponent);
            case R.layout.update_password:
                return UpdatePasswordBinding.bind(view, bindingComponent);
            case R.layout.update_personal:
                return UpdatePersonalBinding.bind(view, bindingComponent);
            case R.layout.upload_pic_item:
                return UploadPicItemBinding.bind(view, bindingComponent);
            case R.layout.upload_pic_layout:
                return UploadPicLayoutBinding.bind(view, bindingComponent);
            case R.layout.version_dialog:
                return VersionDialogBinding.bind(view, bindingComponent);
            case R.layout.video_item_layout:
                return VideoItemLayoutBinding.bind(view, bindingComponent);
            // video_list_item reaches VideoListItemBinding. Its tag is accepted only under
            // layout-v2, while video_item_layout above is a plain layout tag.
            case R.layout.video_list_item:
                return VideoListItemBinding.bind(view, bindingComponent);
            // The last case. New layouts can be added anywhere in this switch, because the
            // matching id, not position, chooses the case.
            case R.layout.with_cash_out_layout:
                return WithCashOutLayoutBinding.bind(view, bindingComponent);
            // Null signals that this mapper has no binding for the id.
            default:
                // Reached for 0, for any negative id and for any id not listed. Callers that pass
                // the result of getLayoutId on unchecked get null from this method rather than an
                // exception.
                return null;
        }
    }

    // Binding resource names, indexed by id.
    private static class a_2 {
        /**
         * Index 0 holds "_all", and the array length is the upper bound convertBrIdToString accepts. Java
         * initialises a_2 on first use, so the array is built only when convertBrIdToString first reads it.
         */
        static String[] a = new String[]{"_all"};
    }
}
