/*
 * Turns this app module's layout resources into their data binding objects, acting as the module's
 * DataBinderMapper subclass for the data binding library. The static initializer fills
 * layoutIdByResource once, giving each R.layout id a local id from 1 to 389; alias resources share
 * an id with another resource. getDataBinder reads that id, requires the inflated root to carry a
 * tag, and picks one of eight range switches from the id. There it compares the tag's exact text
 * and constructs the binding, often a class shared by several layouts and set apart by an integer
 * argument. Unknown resources give null, while a known resource with a missing or wrong tag
 * throws. collectDependencies lists the mappers of other modules, and getLayoutId and
 * convertBrIdToString answer reverse lookups.
 */
package jalvitro.mobile;

import app.support.StringUtils;

import ui.binding.ComponentLayoutBinding;

import app.di4.LayoutIdMap;

import bindings.ReservationTicketBinding;
import bindings.TermsCellBinding;
import bindings.DeveloperButtonBinding;
import app.ui.binding.InputScreenBinding;
import app.ui.binding.FilterTagsBinding;
import app.ui.binding.DesignButtonBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.MemberFormBinding;
import app.ui.binding.LabeledTextBinding;
import app.ui.binding.EmptyContentBinding;
import app.ui.binding.ReviewContentCardBinding;
import app.ui.binding.LanleVexBinding;
import app.ui.binding.MyInfoBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.LocationCardBinding;
import app.ui.binding.SearchKeywordCardBinding;
import app.ui.binding.WritableReviewEventBinding;
import app.ui.binding.ScrapDetailBinding;
import app.ui.binding.ListWithAppBarBinding;
import app.ui.binding.PhoneInputBinding;
import app.ui.binding.LottieLoadingBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RankCardBinding;
import app.ui.binding.RecentKeywordCardBinding;
import app.ui.binding.ReviewListBinding;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.RankingFilterCardBinding;
import app.ui.binding.ListItemDataBinding;
import app.ui.binding.ContainerSearchVerticalRecylclerviewBinding;
import app.ui.binding.AccountFormBinding;
import app.ui.binding.StatusTextBinding;
import app.ui.binding.FilterSheetBinding;
import app.ui.binding.RankingTagBinding;
import app.ui.binding.WeatherCardBinding;
import app.ui.binding.VerticalRecyclerViewReservationStateBinding;
import app.ui.binding.NestedScrollBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.VerticalRecyclerViewWithHeaderStateBinding;
import app.ui.binding.ScrollTextBinding;
import app.ui.binding.ConsentFormBinding;
import app.ui.binding.WriteReviewContentBinding;
import app.ui.binding.RegionFilterBinding;
import app.ui.binding.ConstraintTextBinding;
import app.ui.binding.CardSwipeBannerViewBinding;
import app.ui.binding.DialogAppUpdateBinding;
import app.ui.binding.TagSearchBinding;
import app.ui.binding.TitleBarListBinding;
import app.ui.binding.EditFieldBinding;
import app.ui.binding.SwipeBannerBinding;
import app.ui.binding.ThemeCardBinding;
import app.ui.binding.ViewDaySelectCalendarBinding;
import app.ui.binding.BottomDialogFrayPointInfoBinding;
import app.ui.binding.BrisaVelTimelineBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.SkinScoreBinding;
import app.ui.binding.AppBarTitleBarBinding;
import app.ui.binding.TitleBarTabBinding;
import app.ui.binding.TemplatePreviewBinding;
import app.ui.binding.ListBottomSheetItemBinding;
import app.ui.binding.InfoBottomSheetBinding;
import app.ui.binding.CardTemplateBinding;
import app.ui.binding.TvContentCardBinding;
import app.ui.binding.DialogSpinnerBinding;
import app.ui.binding.EditorPagerBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.MyQuestionsBinding;
import app.ui.binding.ListTitleBarBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.ReceiptDetailBinding;
import app.ui.binding.ReceiptListBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.LocationFragmentCardBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.TicketSummaryBinding;
import app.ui.binding.ImageTemplateBinding;
import app.ui.binding.FragmentMyReplyBinding;
import app.ui.binding.FragmentSkinLogIntroBinding;
import app.ui.binding.RecyclerSummaryBinding;
import app.ui.binding.AiDoctorItemBinding;
import app.ui.binding.LoginOptionBinding;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.FragmentSkinLogMainBinding;
import app.ui.binding.StatusCardBinding;
import app.ui.binding.TabsBinding;
import app.ui.binding.FileImageBinding;
import app.ui.binding.LoginRequiredBinding;
import app.ui.binding.TemplateBinding;
import app.ui.binding.DialogLanguageSettingBinding;
import app.ui.binding.CameraOverlayBinding;
import app.ui.binding.CardHomePlaceBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.LottieBinding;
import app.ui.binding.FragmentMyScrapBindingImpl;
import app.ui.binding.AppbarCloseBinding;
import app.ui.binding.FragmentTicketListBinding;
import app.ui.binding.RankingKeywordBannerBinding;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.SnapPagerBindingImpl;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SwipeRecyclerBinding;
import app.ui.binding.RecyclerTitleBinding;
import app.ui.binding.FragmentTimelineListBindingImpl;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.TextTemplateBinding;
import app.ui.binding.FrameTextsBinding;
import app.ui.binding.PaymentCardBindingImpl;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.ConsultationInfoBinding;
import app.ui.binding.ConsultationActionBinding;
import app.ui.binding.ConsultationListBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.FilterTagSheetBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.EventItemBinding;
import app.ui.binding.MessageBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.MyWithdrawBinding;
import app.ui.binding.CardListButtonBinding;
import app.ui.binding.TicketCardBinding;
import app.ui.binding.ReviewTagBinding;
import app.ui.binding.TransparentTitleListBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.BankAccountBinding;
import app.ui.binding.ScreenTitleBarBinding;
import app.ui.binding.FragmentReceiptReveiwBinding;
import app.ui.binding.MemberProfileEditBinding;
import app.ui.binding.BottomDialogSearchHospitalBindingImpl;
import app.ui.binding.BottomDialogSelectBankBinding;
import app.ui.binding.HospitalCardBinding;
import app.ui.binding.EventItemBindingImpl;
import app.ui.binding.TitleBarContentBinding;
import app.ui.binding.EventItemAltBindingImpl;
import app.ui.binding.CardPanelBinding;
import app.ui.binding.BannerButtonBinding;
import app.ui.binding.FragmentReceiptWriteBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.CardHospitalPremiumBinding;
import app.ui.binding.EventScrapBadgeBindingImpl;
import app.ui.binding.TitleBarBindingImpl;
import app.ui.binding.ListBottomSheetItemBinding2;
import app.ui.binding.HospitalCardAltBinding;
import app.ui.binding.EventListItemBindingImpl;
import app.ui.binding.TitleBarEditBinding;
import app.ui.binding.InterestMyBinding;
import app.ui.binding.FragmentRecentlyBindingImpl;
import app.ui.binding.WriteReviewBinding;
import app.ui.binding.LoadMoreBinding;
import app.ui.binding.CellEventXlHorizontalBinding;
import app.ui.binding.RecyclerTitleBarBinding;
import app.ui.binding.FragmentRefundResultBinding;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.TextBottomSheetItemBinding;
import app.ui.binding.CellEventXxlHorizontalBinding;
import app.ui.binding.LoadingStateBinding;
import app.ui.binding.PasscodeLoginBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.BannerHomeBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ReservationCalendarBinding;
import app.ui.binding.SearchEventFilterBindingImpl;
import app.ui.binding.FilterOptionsBindingImpl;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.CardMakeReservationStep2Binding;
import app.ui.binding.ReviewHeaderFilterBinding;
import app.ui.binding.BrisaVelBinding;
import app.ui.binding.PhoneSignupBinding;
import app.ui.binding.ReviewDateBinding;
import app.ui.binding.AppbarHospitalMapBindingImpl;
import app.ui.binding.ReviewInfoBinding;
import app.ui.binding.HospitalItemBinding;
import app.ui.binding.SearchReviewFilterBinding;
import app.ui.binding.TextOnlyBinding;
import app.ui.binding.CartHeaderBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardMyBenefitBannerBinding;
import app.ui.binding.TvsFilterCardBinding;
import bindings.AppleWebBinding;
import app.ui.binding.LoginAccountBinding;
import app.ui.binding.ReportContentBinding;
import app.ui.binding.ItemRecommendTargetBinding;
import app.ui.binding.AppbarMyBinding;
import app.ui.binding.YsCashRefundApplyBinding;
import app.ui.binding.AppbarTitleBarBinding;
import app.ui.binding.AppbarTitleTransparentBinding;
import app.ui.binding.PointQuestionBinding;
import app.ui.binding.MyPageBinding;
import app.ui.binding.CellHomeBestReviewBinding;
import app.ui.binding.FragmentBlockListBindingImpl;
import app.ui.binding.FragmentLoginResetPwBindingImpl;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.LabelTextBinding;
import app.ui.binding.HyperLinkCardBinding;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.ReservationDetailBinding;
import app.ui.binding.AppbarTvBinding;
import app.ui.binding.PointItemBinding;
import app.ui.binding.CounsellingCardBinding;
import app.ui.binding.WithdrawReasonsBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.LayoutDevInfoShareBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.PriceButtonBinding;
import app.ui.binding.LocationEventHospitalCellBinding;
import app.ui.binding.FragmentReviewDetailBindingImpl;
import app.ui.binding.BadgeBinding;
import app.ui.binding.AppbarWebBindingImpl;
import app.ui.binding.CellMyReviewBinding;
import app.ui.binding.PaymentFormBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.EventContentBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.RecommendationsBinding;
import app.ui.binding.QuestionReplyBinding;
import app.ui.binding.CellProviderPrimaryBinding;
import app.ui.binding.PagerLayoutBinding;
import app.ui.binding.HospitalStatBinding;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.CardAnalysesRecommendTreatmentInfoBinding;
import app.ui.binding.ReplyItemBinding;
import app.ui.binding.CellProviderSecondaryBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.MyPageHeaderBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.EmptyListBinding;
import app.ui.binding.CellReviewTreatmentEventBinding;
import app.ui.binding.FragmentCashHistoryBinding;
import app.ui.binding.AppBarBinding;
import app.ui.binding.ChipSectionBinding;
import app.ui.binding.CardOptionBinding;
import app.ui.binding.AiDoctorBinding;
import app.ui.binding.CardOperatingTimeBinding;
import app.ui.binding.CellReviewTreatmentReportBinding;
import app.ui.binding.PagerScreenBinding;
import app.ui.binding.ItemDataBinding;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.ReviewUserImageBinding;
import app.ui.binding.FragmentCommonTermsBindingImpl;
import app.ui.binding.BottomNavHostBinding;
import app.ui.binding.ChipFilterBinding;
import app.ui.binding.ComponentDataBinding;
import app.ui.binding.HospitalDetailBinding;
import app.ui.binding.BottomSheetItemBinding;
import app.ui.binding.SwipeListBinding;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.TextTemplateCardBinding;
import app.ui.binding.CardRecentBinding;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.ListInputBinding;
import app.ui.binding.ReservationCardBinding;
import app.ui.binding.SolutionTagCellBinding;
import app.ui.binding.FilterInputsBinding;
import app.ui.binding.TitleBarViewPagerBinding;
import app.ui.binding.SearchActivityBinding;
import app.ui.binding.LayoutMyInfoBindingImpl;
import app.ui.binding.AnalysisCardBinding;
import app.ui.binding.ReservationContentCardBinding;
import app.ui.binding.FragmentDeveloperDsBorderBinding;
import app.ui.binding.FragmentMobileReservationSuccessBinding;
import app.ui.binding.FilterTagItemBinding;
import app.ui.binding.DotIndicatorBinding;
import app.ui.binding.ReservationHospitalCardBinding;
import bindings.SpinnerCountryBinding;
import app.ui.binding.ValidatedInputBinding;
import app.ui.binding.VerifyCodeFragmentBinding;
import app.ui.binding.BottomDialogCalendarBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The class keeps no instance state. Its one table is static and is filled by the static
 * initializer before any method runs, so getDataBinder and the six public range helpers only read
 * it. The cases are spread over six helper methods of fifty ids each and two inline switches in
 * getDataBinder, the second of which holds ids 351 to 389.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as a layout this mapper does not know. No layout may therefore be
   * given 0. The ids also run densely upward, so (id - 1) / 50 picks the range switch, and id 1
   * lands in group 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBARCLOSE = 2;

  private static final int LAYOUT_APPBARHOME = 3;

  private static final int LAYOUT_APPBARHOSPITALMAP = 4;

  private static final int LAYOUT_APPBARINCLUDEACTIONBUTTONS = 5;

  private static final int LAYOUT_APPBARMY = 6;

  private static final int LAYOUT_APPBARTITLEBAR = 7;

  private static final int LAYOUT_APPBARTITLETRANSPARENT = 8;

  private static final int LAYOUT_APPBARTV = 9;

  private static final int LAYOUT_APPBARWEB = 10;

  private static final int LAYOUT_BOTTOMDIALOGANALYSESTERMS = 11;

  private static final int LAYOUT_BOTTOMDIALOGBYE = 12;

  private static final int LAYOUT_BOTTOMDIALOGCALENDAR = 13;

  private static final int LAYOUT_BOTTOMDIALOGCHANGETOKEN = 14;

  private static final int LAYOUT_BOTTOMDIALOGCHIPLIST = 15;

  private static final int LAYOUT_BOTTOMDIALOGCHIPSELECT = 16;

  private static final int LAYOUT_BOTTOMDIALOGCOUNTRY = 17;

  private static final int LAYOUT_BOTTOMDIALOGDEEPLINK = 18;

  private static final int LAYOUT_BOTTOMDIALOGEVENTHOSPITALFILTER = 19;

  private static final int LAYOUT_BOTTOMDIALOGEVENTREGIONFILTER = 20;

  private static final int LAYOUT_BOTTOMDIALOGFRAYPOINTINFO = 21;

  private static final int LAYOUT_BOTTOMDIALOGINFO = 22;

  private static final int LAYOUT_BOTTOMDIALOGJUSTIMG = 23;

  private static final int LAYOUT_BOTTOMDIALOGLIST = 24;

  private static final int LAYOUT_BOTTOMDIALOGLOGIN = 25;

  private static final int LAYOUT_BOTTOMDIALOGMAP = 26;

  private static final int LAYOUT_BOTTOMDIALOGPROVIDERS = 27;

  private static final int LAYOUT_BOTTOMDIALOGREVIEWFILTER = 28;

  private static final int LAYOUT_BOTTOMDIALOGSALESPRODUCTOPTIONS = 29;

  private static final int LAYOUT_BOTTOMDIALOGSEARCHHOSPITAL = 30;

  private static final int LAYOUT_BOTTOMDIALOGSELECTBANK = 31;

  private static final int LAYOUT_BOTTOMDIALOGSHARE = 32;

  private static final int LAYOUT_BOTTOMDIALOGTEST = 33;

  private static final int LAYOUT_BOTTOMDIALOGTEXT = 34;

  private static final int LAYOUT_BOTTOMSHEETCOUPONCAUTION = 35;

  private static final int LAYOUT_BOTTOMSHEETINFOMYPOINT = 36;

  private static final int LAYOUT_BOTTOMSHEETINFOREVIEWPOINTDEFAULT = 37;

  private static final int LAYOUT_BOTTOMSHEETINFOREVIEWPOINTRECEIPT = 38;

  private static final int LAYOUT_BOTTOMSHEETINFOSYSTEMCASH = 39;

  private static final int LAYOUT_BOTTOMSHEETINFOTREATMENTQUESTIONPOINTDEFAULT = 40;

  private static final int LAYOUT_BOTTOMSHEETTITLETEXT = 41;

  private static final int LAYOUT_CARDANALYSESCOMMONBOTTOM = 42;

  private static final int LAYOUT_CARDANALYSESDETAILRESULT = 43;

  private static final int LAYOUT_CARDANALYSESRECOMMENDHEADER = 44;

  private static final int LAYOUT_CARDANALYSESRECOMMENDTREATMENTCONTAINER = 45;

  private static final int LAYOUT_CARDANALYSESRECOMMENDTREATMENTEVENT = 46;

  private static final int LAYOUT_CARDANALYSESRECOMMENDTREATMENTFRAGMENT = 47;

  private static final int LAYOUT_CARDANALYSESRECOMMENDTREATMENTINFO = 48;

  private static final int LAYOUT_CARDANALYSESRECOMMENDTREATMENTTAGS = 49;

  /**
   * Id 50 is the last one bindLayoutsIds1To50 handles, because (50 - 1) / 50 = 0 while 51 gives 1.
   * An id added between existing ones would shift this boundary and move cases to another switch.
   */
  private static final int LAYOUT_CARDANALYSESRESULTBARCHART = 50;

  /**
   * This is the first id of the second block, handled by bindLayoutsIds51To100 because (51 - 1) /
   * 50 = 1.
   */
  private static final int LAYOUT_CARDANALYSESRESULTBOTTOM = 51;

  private static final int LAYOUT_CARDBLOCK = 52;

  private static final int LAYOUT_CARDBOTTOMBANNER = 53;

  private static final int LAYOUT_CARDCOMMONTITLE = 54;

  private static final int LAYOUT_CARDCURRENTANALYSES = 55;

  private static final int LAYOUT_CARDCURRENTFRAYCONTAINER = 56;

  private static final int LAYOUT_CARDDEFAULTHORIZONTALVIEW = 57;

  private static final int LAYOUT_CARDDETAILITEM = 58;

  private static final int LAYOUT_CARDDOTINDICATORBGBLACK = 59;

  private static final int LAYOUT_CARDDOTINDICATORBGWHITE = 60;

  private static final int LAYOUT_CARDEDITPHOTO = 61;

  private static final int LAYOUT_CARDEMPTYANALYSES = 62;

  private static final int LAYOUT_CARDEMPTYCONTENT = 63;

  private static final int LAYOUT_CARDEMPTYLOGIN = 64;

  private static final int LAYOUT_CARDEMPTYPADDING = 65;

  private static final int LAYOUT_CARDEXPLORELOCATIONCONTENT = 66;

  private static final int LAYOUT_CARDEXPLORERANKINGCONTENT = 67;

  private static final int LAYOUT_CARDEXPLORERANKINGFILTER = 68;

  private static final int LAYOUT_CARDEXPLORERANKINGTAG = 69;

  private static final int LAYOUT_CARDFRAYSEARCH = 70;

  private static final int LAYOUT_CARDFRAYSEARCHHEADER = 71;

  private static final int LAYOUT_CARDHOMEBANNERTV = 72;

  private static final int LAYOUT_CARDHOMECONSULTATIONTREATMENTCONTAINER = 73;

  private static final int LAYOUT_CARDHOMECONSULTATIONTREATMENTEVENT = 74;

  private static final int LAYOUT_CARDHOMECOUNSELLING = 75;

  private static final int LAYOUT_CARDHOMEFOOTERFASTLANE = 76;

  private static final int LAYOUT_CARDHOMEINTEREST = 77;

  private static final int LAYOUT_CARDHOMEINTERESTTROUBLE = 78;

  private static final int LAYOUT_CARDHOMELOCATION = 79;

  private static final int LAYOUT_CARDHOMEMENUBANNER = 80;

  /**
   * Two resources reach id 81: card_home_place and the alias go_ticket_home_cell_card_place. Both
   * land in one case, which accepts only the tag layout/card_home_place_0 and returns
   * CardHomePlaceBinding.
   */
  private static final int LAYOUT_CARDHOMEPLACE = 81;

  private static final int LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTS = 82;

  private static final int LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTSCONTAINER = 83;

  /**
   * card_home_showcase_banner and its alias home_cell_banner share id 84. Either way the view is
   * bound as ComponentLayoutBinding with argument 9, and only after the tag
   * layout/card_home_showcase_banner_0 matches.
   */
  private static final int LAYOUT_CARDHOMESHOWCASEBANNER = 84;

  private static final int LAYOUT_CARDHOMETROUBLETAG = 85;

  private static final int LAYOUT_CARDHOMETROUBLES = 86;

  private static final int LAYOUT_CARDHOMEYEOSHINTV = 87;

  private static final int LAYOUT_CARDHOMEYEOSHINTVCAROUSEL = 88;

  private static final int LAYOUT_CARDHORIZONTALXLEVENTCAROUSEL = 89;

  private static final int LAYOUT_CARDHOSPITALCOUPONEVENTS = 90;

  private static final int LAYOUT_CARDHOSPITALFOCUS = 91;

  /**
   * The alias item_hospital_shop_card also maps to id 92. It builds HospitalCardBinding only when
   * its root tag reads layout/card_hospital_general_0, and any other tag text throws
   * IllegalArgumentException.
   */
  private static final int LAYOUT_CARDHOSPITALGENERAL = 92;

  private static final int LAYOUT_CARDHOSPITALPREMIUM = 93;

  private static final int LAYOUT_CARDHOSPITALPREMIUMINFRAY = 94;

  private static final int LAYOUT_CARDINTERESTTROUBLE = 95;

  private static final int LAYOUT_CARDLOADINGEMPTY = 96;

  private static final int LAYOUT_CARDMAKERESERVATIONSTEP1 = 97;

  private static final int LAYOUT_CARDMAKERESERVATIONSTEP2 = 98;

  private static final int LAYOUT_CARDMAPSHOSPITALWITHEVENTS = 99;

  /**
   * Id 100 closes the block of bindLayoutsIds51To100, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_CARDMAPSRECOMMENDSBYLOCATION = 100;

  /**
   * Id 101 opens bindLayoutsIds101To150, as (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_CARDMYBANNER = 101;

  private static final int LAYOUT_CARDMYBENEFITBANNER = 102;

  private static final int LAYOUT_CARDMYCOUPONAVAILABLE = 103;

  private static final int LAYOUT_CARDMYCOUPONUNAVAILABLE = 104;

  private static final int LAYOUT_CARDMYINFOHEADER = 105;

  private static final int LAYOUT_CARDMYINFOHEADERNOLOGIN = 106;

  private static final int LAYOUT_CARDMYINVITEBANNER = 107;

  private static final int LAYOUT_CARDMYNOTIFICATION = 108;

  private static final int LAYOUT_CARDMYPOINT = 109;

  private static final int LAYOUT_CARDMYPOINTHEADER = 110;

  private static final int LAYOUT_CARDMYQUESTION = 111;

  private static final int LAYOUT_CARDMYREPLY = 112;

  private static final int LAYOUT_CARDMYREVIEW = 113;

  private static final int LAYOUT_CARDMYTITLE = 114;

  private static final int LAYOUT_CARDOPERATINGTIME = 115;

  private static final int LAYOUT_CARDOPTIONCATEGORY = 116;

  private static final int LAYOUT_CARDOPTIONCONTENTS = 117;

  private static final int LAYOUT_CARDOPTIONSELECTOR = 118;

  private static final int LAYOUT_CARDPHONERESERVATIONHEADER = 119;

  private static final int LAYOUT_CARDPHOTOVIEW = 120;

  private static final int LAYOUT_CARDPROMOTIONREPLY = 121;

  private static final int LAYOUT_CARDRECENT = 122;

  private static final int LAYOUT_CARDREPORTCONTENT = 123;

  /**
   * Id 124 is mapped from both card_reservation_by_hospital_content and
   * item_reservation_by_hospital_content_card. Both reach the one case that builds
   * ReservationCardBinding, provided the root tag is
   * layout/card_reservation_by_hospital_content_0.
   */
  private static final int LAYOUT_CARDRESERVATIONBYHOSPITALCONTENT = 124;

  private static final int LAYOUT_CARDRESERVATIONCONTENT = 125;

  private static final int LAYOUT_CARDRESERVATIONHEADER = 126;

  private static final int LAYOUT_CARDRESERVATIONHOSPITAL = 127;

  private static final int LAYOUT_CARDRESERVATIONREQUEST = 128;

  private static final int LAYOUT_CARDRESERVATIONTICKETCONTENT = 129;

  private static final int LAYOUT_CARDREVIEWBANNER = 130;

  private static final int LAYOUT_CARDREVIEWCONTENT = 131;

  private static final int LAYOUT_CARDREVIEWEVALUATION = 132;

  private static final int LAYOUT_CARDREVIEWHORIZONTALVIEW = 133;

  private static final int LAYOUT_CARDSEARCHAUTOCOMPLETEKEYWORD = 134;

  private static final int LAYOUT_CARDSEARCHHEADER = 135;

  private static final int LAYOUT_CARDSEARCHRECENTKEYWORD = 136;

  private static final int LAYOUT_CARDSEARCHRECOMMENDKEYWORD = 137;

  private static final int LAYOUT_CARDSETTING = 138;

  private static final int LAYOUT_CARDSKINLOGMAINHEADER = 139;

  private static final int LAYOUT_CARDSPACE = 140;

  private static final int LAYOUT_CARDSWIPEBANNERVIEW = 141;

  private static final int LAYOUT_CARDTHEMECONTENT = 142;

  private static final int LAYOUT_CARDTICKETCONTENT = 143;

  private static final int LAYOUT_CARDTICKETHOSPITALCONTENT = 144;

  private static final int LAYOUT_CARDTIMELINEFACEANALYSESDATE = 145;

  private static final int LAYOUT_CARDTIMELINEFACEANALYSESITEM = 146;

  private static final int LAYOUT_CARDTIMELINEFACEANALYSESSORT = 147;

  private static final int LAYOUT_CARDTVCONTENT = 148;

  private static final int LAYOUT_CARDTVREPLY = 149;

  /**
   * Id 150 closes bindLayoutsIds101To150, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_CARDWRITABLEREVIEW = 150;

  /**
   * Id 151 opens bindLayoutsIds151To200, since (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_CELLANALYSESRECOMMEND = 151;

  private static final int LAYOUT_CELLANALYSESRESULTHEADER = 152;

  private static final int LAYOUT_CELLANALYSESRESULTOPINION = 153;

  private static final int LAYOUT_CELLANALYSESRESULTRADARCHART = 154;

  private static final int LAYOUT_CELLATTACHIMAGE = 155;

  private static final int LAYOUT_CELLBANK = 156;

  private static final int LAYOUT_CELLBANNERITEM = 157;

  private static final int LAYOUT_CELLBANNERSEARCHRANKINGITEM = 158;

  private static final int LAYOUT_CELLBENEFITBANNER = 159;

  private static final int LAYOUT_CELLBYECHECK = 160;

  private static final int LAYOUT_CELLBYEINFO = 161;

  private static final int LAYOUT_CELLCHANGETOKEN = 162;

  private static final int LAYOUT_CELLCHIPTAB = 163;

  private static final int LAYOUT_CELLCOMMONICONTAG = 164;

  private static final int LAYOUT_CELLCOMMONTAB = 165;

  private static final int LAYOUT_CELLCOMMONTEXTTAG = 166;

  private static final int LAYOUT_CELLCONSULTATIONREVIEW = 167;

  private static final int LAYOUT_CELLCOUNTRY = 168;

  private static final int LAYOUT_CELLCOUPONCAUTION = 169;

  private static final int LAYOUT_CELLCURRENTFRAY = 170;

  private static final int LAYOUT_CELLDEVELOPERMENU = 171;

  private static final int LAYOUT_CELLDEVELOPERMENUDIVIDER = 172;

  private static final int LAYOUT_CELLDEVELOPERMENUHEADER = 173;

  private static final int LAYOUT_CELLDEVELOPERSWITCHMENU = 174;

  private static final int LAYOUT_CELLDYNAMICHORIZONTALEVENT = 175;

  private static final int LAYOUT_CELLEDITTOOLITEM = 176;

  private static final int LAYOUT_CELLEVALUATIONTAG = 177;

  private static final int LAYOUT_CELLEVENTLVERTICAL = 178;

  private static final int LAYOUT_CELLEVENTLVERTICALINCONSULTATION = 179;

  private static final int LAYOUT_CELLEVENTMVERTICAL = 180;

  private static final int LAYOUT_CELLEVENTMVERTICALWITHBORDER = 181;

  private static final int LAYOUT_CELLEVENTPRICE = 182;

  private static final int LAYOUT_CELLEVENTXLHORIZONTAL = 183;

  private static final int LAYOUT_CELLEVENTXXLHORIZONTAL = 184;

  private static final int LAYOUT_CELLEXPLORERANKINGCATEGORY = 185;

  private static final int LAYOUT_CELLFILTERCODE = 186;

  private static final int LAYOUT_CELLFILTEREVENTSEARCH = 187;

  private static final int LAYOUT_CELLFILTERPROPERTYTAG = 188;

  private static final int LAYOUT_CELLFILTERREVIEW = 189;

  private static final int LAYOUT_CELLFILTERREVIEWSEARCH = 190;

  private static final int LAYOUT_CELLFILTERTAG = 191;

  private static final int LAYOUT_CELLFILTERTVS = 192;

  private static final int LAYOUT_CELLFOUNDATIONCOLORBIG = 193;

  private static final int LAYOUT_CELLFOUNDATIONCOLORMEDIUM = 194;

  private static final int LAYOUT_CELLFOUNDATIONCOLORSMALL = 195;

  private static final int LAYOUT_CELLFOUNDATIONICON = 196;

  private static final int LAYOUT_CELLHOMEBESTREVIEW = 197;

  private static final int LAYOUT_CELLHOMEBESTREVIEWBLUR = 198;

  private static final int LAYOUT_CELLHOMECOUNSELLING = 199;

  /**
   * Id 200 is the last id of bindLayoutsIds151To200, because (200 - 1) / 50 is still 3.
   */
  private static final int LAYOUT_CELLHOMELOCATION = 200;

  /**
   * Id 201 opens bindLayoutsIds201To250, since (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_CELLHOMETV = 201;

  private static final int LAYOUT_CELLHOSPITALFIRST = 202;

  private static final int LAYOUT_CELLIMAGEWEBVIEW = 203;

  private static final int LAYOUT_CELLINFODESCRIPTIONRESOURCEWITHDOT = 204;

  private static final int LAYOUT_CELLINFODESCRIPTIONSTRINGWITHDOT = 205;

  private static final int LAYOUT_CELLMYCONTENT = 206;

  private static final int LAYOUT_CELLMYCOUPON = 207;

  private static final int LAYOUT_CELLMYINFOSNSTOGGLE = 208;

  private static final int LAYOUT_CELLMYREVIEW = 209;

  private static final int LAYOUT_CELLPASSWORD = 210;

  private static final int LAYOUT_CELLPROVIDERPRIMARY = 211;

  private static final int LAYOUT_CELLPROVIDERSECONDARY = 212;

  /**
   * Id 213 is reached from cell_review_category and from the alias item_title. Both are bound as
   * MultiLayoutBinding with argument 10 once the tag layout/cell_review_category_0 matches.
   */
  private static final int LAYOUT_CELLREVIEWCATEGORY = 213;

  private static final int LAYOUT_CELLREVIEWEVALUATIONTAG = 214;

  private static final int LAYOUT_CELLREVIEWEVENTTITLE = 215;

  private static final int LAYOUT_CELLREVIEWKEYWORD = 216;

  private static final int LAYOUT_CELLREVIEWTAG = 217;

  private static final int LAYOUT_CELLREVIEWTREATMENTEVENT = 218;

  private static final int LAYOUT_CELLREVIEWTREATMENTMODIFYACTIONS = 219;

  private static final int LAYOUT_CELLREVIEWTREATMENTREPORT = 220;

  private static final int LAYOUT_CELLREVIEWTREATMENTSTATUS = 221;

  private static final int LAYOUT_CELLREVIEWUSERBLURREDIMAGE = 222;

  private static final int LAYOUT_CELLREVIEWUSERIMAGE = 223;

  private static final int LAYOUT_CELLSKINCONDITIONBAR = 224;

  private static final int LAYOUT_CELLSKINLOGCARDBANNER = 225;

  private static final int LAYOUT_CELLSKINLOGFILTER = 226;

  private static final int LAYOUT_CELLSKINLOGGRIDIMAGEITEM = 227;

  private static final int LAYOUT_CELLSKINLOGIMAGECAROUSEL = 228;

  private static final int LAYOUT_CELLSKINLOGIMAGEITEM = 229;

  private static final int LAYOUT_CELLSKINLOGLISTINFOBANNER = 230;

  private static final int LAYOUT_CELLSKINLOGLISTNULL = 231;

  private static final int LAYOUT_CELLSKINLOGTITLEGRID = 232;

  private static final int LAYOUT_CELLSKINLOGTITLEVERTICAL = 233;

  private static final int LAYOUT_CELLSOLUTIONTAG = 234;

  private static final int LAYOUT_CELLSPINNERCOUNTRY = 235;

  private static final int LAYOUT_CELLSTICKERITEM = 236;

  /**
   * Id 237 is shared with the alias system_cash_item. Its case builds ItemBindingImpl with
   * argument 5, but only for the tag layout/cell_system_cash_0.
   */
  private static final int LAYOUT_CELLSYSTEMCASH = 237;

  /**
   * Id 238 is shared with the alias system_cash_item_tag. Both resources bind as CardItemBinding
   * with argument 14 when the root tag is layout/cell_system_cash_tag_0.
   */
  private static final int LAYOUT_CELLSYSTEMCASHTAG = 238;

  private static final int LAYOUT_CELLTERMS = 239;

  private static final int LAYOUT_CELLTERMSCHECK = 240;

  private static final int LAYOUT_CELLTREATMENTTAG = 241;

  private static final int LAYOUT_CELLTVTAG = 242;

  private static final int LAYOUT_CELLWRITABLERECEIPTREVIEW = 243;

  private static final int LAYOUT_CELLWRITABLEREVIEW = 244;

  private static final int LAYOUT_CONTAINERHORIZONTALRECYLCLERVIEW = 245;

  private static final int LAYOUT_CONTAINERREVIEWHEADERSTATERECYCLERVIEW = 246;

  private static final int LAYOUT_CONTAINERSEARCHVERTICALRECYLCLERVIEW = 247;

  private static final int LAYOUT_CONTAINERTIMELINEANALYSES = 248;

  private static final int LAYOUT_CONTAINERTIMELINEFRAY = 249;

  /**
   * Id 250 is the last id of bindLayoutsIds201To250, because (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_CONTAINERVERTICALRECYLCLERVIEW = 250;

  /**
   * Id 251 opens bindLayoutsIds251To300, since (251 - 1) / 50 = 5.
   */
  private static final int LAYOUT_CONTAINERVERTICALRESERVATIONRECYCLERVIEW = 251;

  private static final int LAYOUT_CONTAINERVERTICALWITHHEADERSTATERECYCLERVIEW = 252;

  private static final int LAYOUT_CONTAINERVERTICALWITHLISTSTATERECYCLERVIEW = 253;

  private static final int LAYOUT_DIALOGAPPUPDATE = 254;

  private static final int LAYOUT_DIALOGDISABLEDNETWORK = 255;

  private static final int LAYOUT_DIALOGHOMECOUNTRYSETTING = 256;

  private static final int LAYOUT_DIALOGIMGONEBTN = 257;

  private static final int LAYOUT_DIALOGIMGTWOBTN = 258;

  private static final int LAYOUT_DIALOGKAKAOLOGIN = 259;

  private static final int LAYOUT_DIALOGLANGUAGESETTING = 260;

  private static final int LAYOUT_DIALOGLOADING = 261;

  private static final int LAYOUT_DIALOGPERMISSIONINIT = 262;

  private static final int LAYOUT_DIALOGTEXTONEBTN = 263;

  private static final int LAYOUT_DIALOGTEXTTWOBTN = 264;

  private static final int LAYOUT_DIALOGTITLECONTENTS = 265;

  private static final int LAYOUT_FRAGMENTACCOUNTREFUND = 266;

  private static final int LAYOUT_FRAGMENTACCOUNTRESULT = 267;

  private static final int LAYOUT_FRAGMENTAGREEMENTCARD = 268;

  private static final int LAYOUT_FRAGMENTANALYSESINPUTAGE = 269;

  private static final int LAYOUT_FRAGMENTANALYSESLOADING = 270;

  private static final int LAYOUT_FRAGMENTANALYSESRESULT = 271;

  private static final int LAYOUT_FRAGMENTAPPLEWEB = 272;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 273;

  private static final int LAYOUT_FRAGMENTBYE = 274;

  private static final int LAYOUT_FRAGMENTBYECERTIFY = 275;

  private static final int LAYOUT_FRAGMENTCARDPASSWORD = 276;

  private static final int LAYOUT_FRAGMENTCASHHISTORY = 277;

  private static final int LAYOUT_FRAGMENTCOMMONTERMS = 278;

  private static final int LAYOUT_FRAGMENTCONSULTATIONLIST = 279;

  /**
   * fragment_cards_create also maps to id 280. The case builds FilterInputsBinding only for the
   * tag layout/fragment_create_card_0.
   */
  private static final int LAYOUT_FRAGMENTCREATECARD = 280;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSBORDER = 281;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSBUTTON = 282;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSCOLOR = 283;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSETCBUTTON = 284;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSICON = 285;

  private static final int LAYOUT_FRAGMENTDEVELOPERDSTYPOGRAPHY = 286;

  private static final int LAYOUT_FRAGMENTDEVELOPERHTMLTEXTVIEW = 287;

  private static final int LAYOUT_FRAGMENTDEVELOPERMODE = 288;

  private static final int LAYOUT_FRAGMENTDEVELOPERRADARCHART = 289;

  private static final int LAYOUT_FRAGMENTEDITPHOTO = 290;

  private static final int LAYOUT_FRAGMENTEXPLORELOCATION = 291;

  private static final int LAYOUT_FRAGMENTEXPLORERANKING = 292;

  private static final int LAYOUT_FRAGMENTEXPLORETHEME = 293;

  private static final int LAYOUT_FRAGMENTEXPLORETHEMEDETAIL = 294;

  private static final int LAYOUT_FRAGMENTFACEDETECTOR = 295;

  private static final int LAYOUT_FRAGMENTFOREIGNUSERINFOUPDATE = 296;

  private static final int LAYOUT_FRAGMENTHOMEMUCHORDERALL = 297;

  private static final int LAYOUT_FRAGMENTHOSPITALMAP = 298;

  private static final int LAYOUT_FRAGMENTIDENTIFYWITHIAMPORT = 299;

  /**
   * Id 300 is the last id handed to a helper method; every id above it is switched inline inside
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTINPUTRECOMMENDER = 300;

  /**
   * Id 301 is the first id handled inline, in group 6 of getDataBinder, since (301 - 1) / 50 = 6.
   */
  private static final int LAYOUT_FRAGMENTINTERESTHOME = 301;

  private static final int LAYOUT_FRAGMENTINTERESTMY = 302;

  /**
   * Id 303 is reached from fragment_list_by_hospital_reservation and from the alias
   * activity_reservation_list. Both yield RecyclerTitleBarBinding when the tag is
   * layout/fragment_list_by_hospital_reservation_0.
   */
  private static final int LAYOUT_FRAGMENTLISTBYHOSPITALRESERVATION = 303;

  private static final int LAYOUT_FRAGMENTLOGIN = 304;

  private static final int LAYOUT_FRAGMENTLOGINFIND = 305;

  private static final int LAYOUT_FRAGMENTLOGINFINDIDCOMPLETE = 306;

  private static final int LAYOUT_FRAGMENTLOGINRESETPW = 307;

  private static final int LAYOUT_FRAGMENTLOGINSTART = 308;

  private static final int LAYOUT_FRAGMENTMAINHOME = 309;

  private static final int LAYOUT_FRAGMENTMAINMY = 310;

  private static final int LAYOUT_FRAGMENTMAINRESERVATION = 311;

  private static final int LAYOUT_FRAGMENTMAINREVIEW = 312;

  private static final int LAYOUT_FRAGMENTMOBILERESERVATION = 313;

  private static final int LAYOUT_FRAGMENTMOBILERESERVATIONSUCCESS = 314;

  private static final int LAYOUT_FRAGMENTMYCOUPON = 315;

  private static final int LAYOUT_FRAGMENTMYINFO = 316;

  private static final int LAYOUT_FRAGMENTMYNOTI = 317;

  private static final int LAYOUT_FRAGMENTMYNOTISETTING = 318;

  private static final int LAYOUT_FRAGMENTMYPASSWORDCHANGE = 319;

  private static final int LAYOUT_FRAGMENTMYPOINT = 320;

  private static final int LAYOUT_FRAGMENTMYPOLICY = 321;

  private static final int LAYOUT_FRAGMENTMYQUESTIONS = 322;

  private static final int LAYOUT_FRAGMENTMYREPLY = 323;

  private static final int LAYOUT_FRAGMENTMYREVIEW = 324;

  private static final int LAYOUT_FRAGMENTMYSCRAP = 325;

  private static final int LAYOUT_FRAGMENTMYSETTING = 326;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 327;

  private static final int LAYOUT_FRAGMENTPHONERESERVATION = 328;

  private static final int LAYOUT_FRAGMENTPHOTOVIEW = 329;

  private static final int LAYOUT_FRAGMENTRECEIPTREVEIW = 330;

  private static final int LAYOUT_FRAGMENTRECEIPTWRITE = 331;

  private static final int LAYOUT_FRAGMENTRECENTLY = 332;

  private static final int LAYOUT_FRAGMENTREFUNDRESULT = 333;

  private static final int LAYOUT_FRAGMENTREFUNDTERMS = 334;

  private static final int LAYOUT_FRAGMENTREPORTCONTENT = 335;

  private static final int LAYOUT_FRAGMENTREQUESTREFUND = 336;

  private static final int LAYOUT_FRAGMENTRESERVATIONDETAIL = 337;

  private static final int LAYOUT_FRAGMENTREVIEWDETAIL = 338;

  private static final int LAYOUT_FRAGMENTROOTEXPLORE = 339;

  private static final int LAYOUT_FRAGMENTROOTLOGIN = 340;

  private static final int LAYOUT_FRAGMENTROOTMAIN = 341;

  private static final int LAYOUT_FRAGMENTSEARCH = 342;

  private static final int LAYOUT_FRAGMENTSIGNUPINPUTID = 343;

  private static final int LAYOUT_FRAGMENTSIGNUPINPUTINFO = 344;

  private static final int LAYOUT_FRAGMENTSIGNUPINPUTPHONENUM = 345;

  private static final int LAYOUT_FRAGMENTSIGNUPINPUTPW = 346;

  private static final int LAYOUT_FRAGMENTSIGNUPTERMS = 347;

  private static final int LAYOUT_FRAGMENTSKINLOGAUTH = 348;

  private static final int LAYOUT_FRAGMENTSKINLOGDESCRIPTION = 349;

  /**
   * Id 350 is the last id of inline group 6, since (350 - 1) / 50 = 6.
   */
  private static final int LAYOUT_FRAGMENTSKINLOGDETAIL = 350;

  /**
   * Id 351 starts inline group 7, since (351 - 1) / 50 = 7. That group runs on past 388 to take id
   * 389 as well.
   */
  private static final int LAYOUT_FRAGMENTSKINLOGINTRO = 351;

  private static final int LAYOUT_FRAGMENTSKINLOGMAIN = 352;

  private static final int LAYOUT_FRAGMENTSPLASH = 353;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 354;

  private static final int LAYOUT_FRAGMENTTIMELINELIST = 355;

  private static final int LAYOUT_FRAGMENTTVLIST = 356;

  private static final int LAYOUT_FRAGMENTUSABLEBENEFITCOLLECTION = 357;

  private static final int LAYOUT_FRAGMENTUSERINFOUPDATE = 358;

  private static final int LAYOUT_FRAGMENTWEB = 359;

  private static final int LAYOUT_FRAGMENTWRITEREVEIW = 360;

  private static final int LAYOUT_INCLUDERESERVATIONHEADER = 361;

  private static final int LAYOUT_INCLUDERESERVATIONHEADERITEM = 362;

  private static final int LAYOUT_INCLUDERESERVATIONINFOITEM = 363;

  private static final int LAYOUT_INCLUDERESERVATIONINFOITEMFORDATE = 364;

  private static final int LAYOUT_ITEMBOTTOMSHEET = 365;

  private static final int LAYOUT_ITEMBOTTOMSHEETFILTER = 366;

  private static final int LAYOUT_ITEMBOTTOMSHEETHOSPITALFILTER = 367;

  private static final int LAYOUT_ITEMBOTTOMSHEETTEXT = 368;

  private static final int LAYOUT_ITEMBOTTOMSHEETTOGGLE = 369;

  private static final int LAYOUT_ITEMMAPCLUSTER = 370;

  private static final int LAYOUT_ITEMMAPMARKER = 371;

  private static final int LAYOUT_ITEMRECOMMENDTARGET = 372;

  private static final int LAYOUT_LAYOUTCAUTIONITEM = 373;

  private static final int LAYOUT_LAYOUTDEVINFOSHARE = 374;

  private static final int LAYOUT_LAYOUTEVENTBADGE = 375;

  private static final int LAYOUT_LAYOUTEVENTSCRAPREVIEWCOUNT = 376;

  private static final int LAYOUT_LAYOUTEVENTSTARPAYMENTCOUNT = 377;

  private static final int LAYOUT_LAYOUTINTERESTMYCHIPGROUP = 378;

  private static final int LAYOUT_LAYOUTINTERESTMYRECYCLERVIEW = 379;

  private static final int LAYOUT_LAYOUTLOTTIEHOSPITALSCRAP = 380;

  private static final int LAYOUT_LAYOUTMAXLENGTHINPUTBOX = 381;

  private static final int LAYOUT_LAYOUTMYINFO = 382;

  private static final int LAYOUT_LAYOUTPHONEEDITTEXT = 383;

  private static final int LAYOUT_LAYOUTREVIEWINFOITEM = 384;

  private static final int LAYOUT_LAYOUTSCRAPLOTTIESMALL = 385;

  private static final int LAYOUT_LAYOUTTREATMENTQUESTIONINFOITEM = 386;

  private static final int LAYOUT_LAYOUTWRITABLEREVIEWEVENT = 387;

  /**
   * Id 388 is the last id declared before LAYOUT_THEMEDETAILCARD. The id 389 that follows still
   * falls in group 7, since (389 - 1) / 50 = 7, so no new switch case in getDataBinder is needed
   * for it.
   */
  private static final int LAYOUT_VIEWDAYSELECTCALENDAR = 388;

  /** The theme detail's section card (ThemeDetailCard's layout), bound by CardItemBinding kind 17. */
  private static final int LAYOUT_THEMEDETAILCARD = 389;

  /**
   * Keys are R.layout resource ids and values are the local ids above. Several resources may share
   * one value, but each resource holds one id, since a later put for the same key replaces the
   * earlier value. The 388 passed in is only an initial capacity, and SparseIntArray grows as
   * entries are added. An unknown key reads back as 0.
   */
  public static final SparseIntArray layoutIdByResource = new SparseIntArray(388);

  static {
    // Each put ties a generated resource id to a local id. For each id, the case that handles it
    // accepts one tag, layout/ followed by the name of the resource that shares the constant's
    // name, followed by _0. An alias resource therefore binds only if its root carries that
    // primary tag text.
    layoutIdByResource.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdByResource.put(R.layout.appbar_close, LAYOUT_APPBARCLOSE);
    layoutIdByResource.put(R.layout.appbar_home, LAYOUT_APPBARHOME);
    layoutIdByResource.put(R.layout.appbar_hospital_map, LAYOUT_APPBARHOSPITALMAP);
    layoutIdByResource.put(R.layout.appbar_include_action_buttons, LAYOUT_APPBARINCLUDEACTIONBUTTONS);
    layoutIdByResource.put(R.layout.appbar_my, LAYOUT_APPBARMY);
    layoutIdByResource.put(R.layout.appbar_title_bar, LAYOUT_APPBARTITLEBAR);
    layoutIdByResource.put(R.layout.appbar_title_transparent, LAYOUT_APPBARTITLETRANSPARENT);
    layoutIdByResource.put(R.layout.appbar_tv, LAYOUT_APPBARTV);
    layoutIdByResource.put(R.layout.appbar_web, LAYOUT_APPBARWEB);
    layoutIdByResource.put(R.layout.bottom_dialog_analyses_terms, LAYOUT_BOTTOMDIALOGANALYSESTERMS);
    layoutIdByResource.put(R.layout.bottom_dialog_bye, LAYOUT_BOTTOMDIALOGBYE);
    layoutIdByResource.put(R.layout.bottom_dialog_calendar, LAYOUT_BOTTOMDIALOGCALENDAR);
    layoutIdByResource.put(R.layout.bottom_dialog_change_token, LAYOUT_BOTTOMDIALOGCHANGETOKEN);
    layoutIdByResource.put(R.layout.bottom_dialog_chip_list, LAYOUT_BOTTOMDIALOGCHIPLIST);
    layoutIdByResource.put(R.layout.bottom_dialog_chip_select, LAYOUT_BOTTOMDIALOGCHIPSELECT);
    layoutIdByResource.put(R.layout.bottom_dialog_country, LAYOUT_BOTTOMDIALOGCOUNTRY);
    layoutIdByResource.put(R.layout.bottom_dialog_deeplink, LAYOUT_BOTTOMDIALOGDEEPLINK);
    layoutIdByResource.put(R.layout.bottom_dialog_event_hospital_filter, LAYOUT_BOTTOMDIALOGEVENTHOSPITALFILTER);
    layoutIdByResource.put(R.layout.bottom_dialog_event_region_filter, LAYOUT_BOTTOMDIALOGEVENTREGIONFILTER);
    layoutIdByResource.put(R.layout.bottom_dialog_fray_point_info, LAYOUT_BOTTOMDIALOGFRAYPOINTINFO);
    layoutIdByResource.put(R.layout.bottom_dialog_info, LAYOUT_BOTTOMDIALOGINFO);
    layoutIdByResource.put(R.layout.bottom_dialog_just_img, LAYOUT_BOTTOMDIALOGJUSTIMG);
    layoutIdByResource.put(R.layout.bottom_dialog_list, LAYOUT_BOTTOMDIALOGLIST);
    layoutIdByResource.put(R.layout.bottom_dialog_login, LAYOUT_BOTTOMDIALOGLOGIN);
    layoutIdByResource.put(R.layout.bottom_dialog_map, LAYOUT_BOTTOMDIALOGMAP);
    layoutIdByResource.put(R.layout.bottom_dialog_providers, LAYOUT_BOTTOMDIALOGPROVIDERS);
    layoutIdByResource.put(R.layout.bottom_dialog_review_filter, LAYOUT_BOTTOMDIALOGREVIEWFILTER);
    layoutIdByResource.put(R.layout.bottom_dialog_sales_product_options, LAYOUT_BOTTOMDIALOGSALESPRODUCTOPTIONS);
    layoutIdByResource.put(R.layout.bottom_dialog_search_hospital, LAYOUT_BOTTOMDIALOGSEARCHHOSPITAL);
    layoutIdByResource.put(R.layout.bottom_dialog_select_bank, LAYOUT_BOTTOMDIALOGSELECTBANK);
    layoutIdByResource.put(R.layout.bottom_dialog_share, LAYOUT_BOTTOMDIALOGSHARE);
    layoutIdByResource.put(R.layout.bottom_dialog_test, LAYOUT_BOTTOMDIALOGTEST);
    layoutIdByResource.put(R.layout.bottom_dialog_text, LAYOUT_BOTTOMDIALOGTEXT);
    layoutIdByResource.put(R.layout.bottom_sheet_coupon_caution, LAYOUT_BOTTOMSHEETCOUPONCAUTION);
    layoutIdByResource.put(R.layout.bottom_sheet_info_my_point, LAYOUT_BOTTOMSHEETINFOMYPOINT);
    layoutIdByResource.put(R.layout.bottom_sheet_info_review_point_default, LAYOUT_BOTTOMSHEETINFOREVIEWPOINTDEFAULT);
    layoutIdByResource.put(R.layout.bottom_sheet_info_review_point_receipt, LAYOUT_BOTTOMSHEETINFOREVIEWPOINTRECEIPT);
    layoutIdByResource.put(R.layout.bottom_sheet_info_system_cash, LAYOUT_BOTTOMSHEETINFOSYSTEMCASH);
    layoutIdByResource.put(R.layout.bottom_sheet_info_treatment_question_point_default, LAYOUT_BOTTOMSHEETINFOTREATMENTQUESTIONPOINTDEFAULT);
    layoutIdByResource.put(R.layout.bottom_sheet_title_text, LAYOUT_BOTTOMSHEETTITLETEXT);
    layoutIdByResource.put(R.layout.card_analyses_common_bottom, LAYOUT_CARDANALYSESCOMMONBOTTOM);
    layoutIdByResource.put(R.layout.card_analyses_detail_result, LAYOUT_CARDANALYSESDETAILRESULT);
    layoutIdByResource.put(R.layout.card_analyses_recommend_header, LAYOUT_CARDANALYSESRECOMMENDHEADER);
    layoutIdByResource.put(R.layout.card_analyses_recommend_treatment_container, LAYOUT_CARDANALYSESRECOMMENDTREATMENTCONTAINER);
    layoutIdByResource.put(R.layout.card_analyses_recommend_treatment_event, LAYOUT_CARDANALYSESRECOMMENDTREATMENTEVENT);
    layoutIdByResource.put(R.layout.card_analyses_recommend_treatment_fragment, LAYOUT_CARDANALYSESRECOMMENDTREATMENTFRAGMENT);
    layoutIdByResource.put(R.layout.card_analyses_recommend_treatment_info, LAYOUT_CARDANALYSESRECOMMENDTREATMENTINFO);
    layoutIdByResource.put(R.layout.card_analyses_recommend_treatment_tags, LAYOUT_CARDANALYSESRECOMMENDTREATMENTTAGS);
    layoutIdByResource.put(R.layout.card_analyses_result_bar_chart, LAYOUT_CARDANALYSESRESULTBARCHART);
    layoutIdByResource.put(R.layout.card_analyses_result_bottom, LAYOUT_CARDANALYSESRESULTBOTTOM);
    layoutIdByResource.put(R.layout.card_block, LAYOUT_CARDBLOCK);
    layoutIdByResource.put(R.layout.card_bottom_banner, LAYOUT_CARDBOTTOMBANNER);
    layoutIdByResource.put(R.layout.card_common_title, LAYOUT_CARDCOMMONTITLE);
    layoutIdByResource.put(R.layout.card_current_analyses, LAYOUT_CARDCURRENTANALYSES);
    layoutIdByResource.put(R.layout.card_current_fray_container, LAYOUT_CARDCURRENTFRAYCONTAINER);
    layoutIdByResource.put(R.layout.card_default_horizontal_view, LAYOUT_CARDDEFAULTHORIZONTALVIEW);
    layoutIdByResource.put(R.layout.card_detail_item, LAYOUT_CARDDETAILITEM);
    layoutIdByResource.put(R.layout.card_dot_indicator_bg_black, LAYOUT_CARDDOTINDICATORBGBLACK);
    layoutIdByResource.put(R.layout.card_dot_indicator_bg_white, LAYOUT_CARDDOTINDICATORBGWHITE);
    layoutIdByResource.put(R.layout.card_edit_photo, LAYOUT_CARDEDITPHOTO);
    layoutIdByResource.put(R.layout.card_empty_analyses, LAYOUT_CARDEMPTYANALYSES);
    layoutIdByResource.put(R.layout.card_empty_content, LAYOUT_CARDEMPTYCONTENT);
    layoutIdByResource.put(R.layout.card_empty_login, LAYOUT_CARDEMPTYLOGIN);
    layoutIdByResource.put(R.layout.card_empty_padding, LAYOUT_CARDEMPTYPADDING);
    layoutIdByResource.put(R.layout.card_explore_location_content, LAYOUT_CARDEXPLORELOCATIONCONTENT);
    layoutIdByResource.put(R.layout.card_explore_ranking_content, LAYOUT_CARDEXPLORERANKINGCONTENT);
    layoutIdByResource.put(R.layout.card_explore_ranking_filter, LAYOUT_CARDEXPLORERANKINGFILTER);
    layoutIdByResource.put(R.layout.card_explore_ranking_tag, LAYOUT_CARDEXPLORERANKINGTAG);
    layoutIdByResource.put(R.layout.card_fray_search, LAYOUT_CARDFRAYSEARCH);
    layoutIdByResource.put(R.layout.card_fray_search_header, LAYOUT_CARDFRAYSEARCHHEADER);
    layoutIdByResource.put(R.layout.card_home_banner_tv, LAYOUT_CARDHOMEBANNERTV);
    layoutIdByResource.put(R.layout.card_home_consultation_treatment_container, LAYOUT_CARDHOMECONSULTATIONTREATMENTCONTAINER);
    layoutIdByResource.put(R.layout.card_home_consultation_treatment_event, LAYOUT_CARDHOMECONSULTATIONTREATMENTEVENT);
    layoutIdByResource.put(R.layout.card_home_counselling, LAYOUT_CARDHOMECOUNSELLING);
    layoutIdByResource.put(R.layout.card_home_footer_fastlane, LAYOUT_CARDHOMEFOOTERFASTLANE);
    layoutIdByResource.put(R.layout.card_home_interest, LAYOUT_CARDHOMEINTEREST);
    layoutIdByResource.put(R.layout.card_home_interest_trouble, LAYOUT_CARDHOMEINTERESTTROUBLE);
    layoutIdByResource.put(R.layout.card_home_location, LAYOUT_CARDHOMELOCATION);
    layoutIdByResource.put(R.layout.card_home_menu_banner, LAYOUT_CARDHOMEMENUBANNER);
    layoutIdByResource.put(R.layout.card_home_place, LAYOUT_CARDHOMEPLACE);
    layoutIdByResource.put(R.layout.card_home_recommend_much_order_events, LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTS);
    layoutIdByResource.put(R.layout.card_home_recommend_much_order_events_container, LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTSCONTAINER);
    layoutIdByResource.put(R.layout.card_home_showcase_banner, LAYOUT_CARDHOMESHOWCASEBANNER);
    layoutIdByResource.put(R.layout.card_home_trouble_tag, LAYOUT_CARDHOMETROUBLETAG);
    layoutIdByResource.put(R.layout.card_home_troubles, LAYOUT_CARDHOMETROUBLES);
    layoutIdByResource.put(R.layout.card_home_yeoshin_tv, LAYOUT_CARDHOMEYEOSHINTV);
    layoutIdByResource.put(R.layout.card_home_yeoshin_tv_carousel, LAYOUT_CARDHOMEYEOSHINTVCAROUSEL);
    layoutIdByResource.put(R.layout.card_horizontal_xl_event_carousel, LAYOUT_CARDHORIZONTALXLEVENTCAROUSEL);
    layoutIdByResource.put(R.layout.card_hospital_coupon_events, LAYOUT_CARDHOSPITALCOUPONEVENTS);
    layoutIdByResource.put(R.layout.card_hospital_focus, LAYOUT_CARDHOSPITALFOCUS);
    // The alias item_hospital_shop_card, put further down, also takes LAYOUT_CARDHOSPITALGENERAL.
    // Both resources then end in the same case and the same HospitalCardBinding.
    layoutIdByResource.put(R.layout.card_hospital_general, LAYOUT_CARDHOSPITALGENERAL);
    layoutIdByResource.put(R.layout.card_hospital_premium, LAYOUT_CARDHOSPITALPREMIUM);
    layoutIdByResource.put(R.layout.card_hospital_premium_in_fray, LAYOUT_CARDHOSPITALPREMIUMINFRAY);
    layoutIdByResource.put(R.layout.card_interest_trouble, LAYOUT_CARDINTERESTTROUBLE);
    layoutIdByResource.put(R.layout.card_loading_empty, LAYOUT_CARDLOADINGEMPTY);
    layoutIdByResource.put(R.layout.card_make_reservation_step1, LAYOUT_CARDMAKERESERVATIONSTEP1);
    layoutIdByResource.put(R.layout.card_make_reservation_step2, LAYOUT_CARDMAKERESERVATIONSTEP2);
    layoutIdByResource.put(R.layout.card_maps_hospital_with_events, LAYOUT_CARDMAPSHOSPITALWITHEVENTS);
    layoutIdByResource.put(R.layout.card_maps_recommends_by_location, LAYOUT_CARDMAPSRECOMMENDSBYLOCATION);
    layoutIdByResource.put(R.layout.card_my_banner, LAYOUT_CARDMYBANNER);
    layoutIdByResource.put(R.layout.card_my_benefit_banner, LAYOUT_CARDMYBENEFITBANNER);
    layoutIdByResource.put(R.layout.card_my_coupon_available, LAYOUT_CARDMYCOUPONAVAILABLE);
    layoutIdByResource.put(R.layout.card_my_coupon_unavailable, LAYOUT_CARDMYCOUPONUNAVAILABLE);
    layoutIdByResource.put(R.layout.card_my_info_header, LAYOUT_CARDMYINFOHEADER);
    layoutIdByResource.put(R.layout.card_my_info_header_no_login, LAYOUT_CARDMYINFOHEADERNOLOGIN);
    layoutIdByResource.put(R.layout.card_my_invite_banner, LAYOUT_CARDMYINVITEBANNER);
    layoutIdByResource.put(R.layout.card_my_notification, LAYOUT_CARDMYNOTIFICATION);
    layoutIdByResource.put(R.layout.card_my_point, LAYOUT_CARDMYPOINT);
    layoutIdByResource.put(R.layout.card_my_point_header, LAYOUT_CARDMYPOINTHEADER);
    layoutIdByResource.put(R.layout.card_my_question, LAYOUT_CARDMYQUESTION);
    layoutIdByResource.put(R.layout.card_my_reply, LAYOUT_CARDMYREPLY);
    layoutIdByResource.put(R.layout.card_my_review, LAYOUT_CARDMYREVIEW);
    layoutIdByResource.put(R.layout.card_my_title, LAYOUT_CARDMYTITLE);
    layoutIdByResource.put(R.layout.card_operating_time, LAYOUT_CARDOPERATINGTIME);
    layoutIdByResource.put(R.layout.card_option_category, LAYOUT_CARDOPTIONCATEGORY);
    layoutIdByResource.put(R.layout.card_option_contents, LAYOUT_CARDOPTIONCONTENTS);
    layoutIdByResource.put(R.layout.card_option_selector, LAYOUT_CARDOPTIONSELECTOR);
    layoutIdByResource.put(R.layout.card_phone_reservation_header, LAYOUT_CARDPHONERESERVATIONHEADER);
    layoutIdByResource.put(R.layout.card_photoview, LAYOUT_CARDPHOTOVIEW);
    layoutIdByResource.put(R.layout.card_promotion_reply, LAYOUT_CARDPROMOTIONREPLY);
    layoutIdByResource.put(R.layout.card_recent, LAYOUT_CARDRECENT);
    layoutIdByResource.put(R.layout.card_report_content, LAYOUT_CARDREPORTCONTENT);
    // This entry and the alias after it share id 124. The case for that id demands the tag
    // layout/card_reservation_by_hospital_content_0, so an alias root tagged with its own name
    // would throw IllegalArgumentException.
    layoutIdByResource.put(R.layout.card_reservation_by_hospital_content, LAYOUT_CARDRESERVATIONBYHOSPITALCONTENT);
    // Its card (ReservationByHospitalContentCard) names item_reservation_by_hospital_content_card, an alias of this one.
    layoutIdByResource.put(R.layout.item_reservation_by_hospital_content_card, LAYOUT_CARDRESERVATIONBYHOSPITALCONTENT);
    layoutIdByResource.put(R.layout.card_reservation_content, LAYOUT_CARDRESERVATIONCONTENT);
    layoutIdByResource.put(R.layout.card_reservation_header, LAYOUT_CARDRESERVATIONHEADER);
    layoutIdByResource.put(R.layout.card_reservation_hospital, LAYOUT_CARDRESERVATIONHOSPITAL);
    layoutIdByResource.put(R.layout.card_reservation_request, LAYOUT_CARDRESERVATIONREQUEST);
    layoutIdByResource.put(R.layout.card_reservation_ticket_content, LAYOUT_CARDRESERVATIONTICKETCONTENT);
    layoutIdByResource.put(R.layout.card_review_banner, LAYOUT_CARDREVIEWBANNER);
    layoutIdByResource.put(R.layout.card_review_content, LAYOUT_CARDREVIEWCONTENT);
    layoutIdByResource.put(R.layout.card_review_evaluation, LAYOUT_CARDREVIEWEVALUATION);
    layoutIdByResource.put(R.layout.card_review_horizontal_view, LAYOUT_CARDREVIEWHORIZONTALVIEW);
    layoutIdByResource.put(R.layout.card_search_autocomplete_keyword, LAYOUT_CARDSEARCHAUTOCOMPLETEKEYWORD);
    layoutIdByResource.put(R.layout.card_search_header, LAYOUT_CARDSEARCHHEADER);
    layoutIdByResource.put(R.layout.card_search_recent_keyword, LAYOUT_CARDSEARCHRECENTKEYWORD);
    layoutIdByResource.put(R.layout.card_search_recommend_keyword, LAYOUT_CARDSEARCHRECOMMENDKEYWORD);
    layoutIdByResource.put(R.layout.card_setting, LAYOUT_CARDSETTING);
    layoutIdByResource.put(R.layout.card_skin_log_main_header, LAYOUT_CARDSKINLOGMAINHEADER);
    layoutIdByResource.put(R.layout.card_space, LAYOUT_CARDSPACE);
    layoutIdByResource.put(R.layout.card_swipe_banner_view, LAYOUT_CARDSWIPEBANNERVIEW);
    layoutIdByResource.put(R.layout.card_theme_content, LAYOUT_CARDTHEMECONTENT);
    layoutIdByResource.put(R.layout.card_ticket_content, LAYOUT_CARDTICKETCONTENT);
    layoutIdByResource.put(R.layout.card_ticket_hospital_content, LAYOUT_CARDTICKETHOSPITALCONTENT);
    layoutIdByResource.put(R.layout.card_timeline_faceanalyses_date, LAYOUT_CARDTIMELINEFACEANALYSESDATE);
    layoutIdByResource.put(R.layout.card_timeline_faceanalyses_item, LAYOUT_CARDTIMELINEFACEANALYSESITEM);
    layoutIdByResource.put(R.layout.card_timeline_faceanalyses_sort, LAYOUT_CARDTIMELINEFACEANALYSESSORT);
    layoutIdByResource.put(R.layout.card_tv_content, LAYOUT_CARDTVCONTENT);
    layoutIdByResource.put(R.layout.card_tv_reply, LAYOUT_CARDTVREPLY);
    layoutIdByResource.put(R.layout.card_writable_review, LAYOUT_CARDWRITABLEREVIEW);
    layoutIdByResource.put(R.layout.cell_analyses_recommend, LAYOUT_CELLANALYSESRECOMMEND);
    layoutIdByResource.put(R.layout.cell_analyses_result_header, LAYOUT_CELLANALYSESRESULTHEADER);
    layoutIdByResource.put(R.layout.cell_analyses_result_opinion, LAYOUT_CELLANALYSESRESULTOPINION);
    layoutIdByResource.put(R.layout.cell_analyses_result_radar_chart, LAYOUT_CELLANALYSESRESULTRADARCHART);
    layoutIdByResource.put(R.layout.cell_attach_image, LAYOUT_CELLATTACHIMAGE);
    layoutIdByResource.put(R.layout.cell_bank, LAYOUT_CELLBANK);
    layoutIdByResource.put(R.layout.cell_banner_item, LAYOUT_CELLBANNERITEM);
    layoutIdByResource.put(R.layout.cell_banner_search_ranking_item, LAYOUT_CELLBANNERSEARCHRANKINGITEM);
    layoutIdByResource.put(R.layout.cell_benefit_banner, LAYOUT_CELLBENEFITBANNER);
    layoutIdByResource.put(R.layout.cell_bye_check, LAYOUT_CELLBYECHECK);
    layoutIdByResource.put(R.layout.cell_bye_info, LAYOUT_CELLBYEINFO);
    layoutIdByResource.put(R.layout.cell_change_token, LAYOUT_CELLCHANGETOKEN);
    layoutIdByResource.put(R.layout.cell_chip_tab, LAYOUT_CELLCHIPTAB);
    layoutIdByResource.put(R.layout.cell_common_icon_tag, LAYOUT_CELLCOMMONICONTAG);
    layoutIdByResource.put(R.layout.cell_common_tab, LAYOUT_CELLCOMMONTAB);
    layoutIdByResource.put(R.layout.cell_common_text_tag, LAYOUT_CELLCOMMONTEXTTAG);
    layoutIdByResource.put(R.layout.cell_consultation_review, LAYOUT_CELLCONSULTATIONREVIEW);
    layoutIdByResource.put(R.layout.cell_country, LAYOUT_CELLCOUNTRY);
    layoutIdByResource.put(R.layout.cell_coupon_caution, LAYOUT_CELLCOUPONCAUTION);
    layoutIdByResource.put(R.layout.cell_current_fray, LAYOUT_CELLCURRENTFRAY);
    layoutIdByResource.put(R.layout.cell_developer_menu, LAYOUT_CELLDEVELOPERMENU);
    layoutIdByResource.put(R.layout.cell_developer_menu_divider, LAYOUT_CELLDEVELOPERMENUDIVIDER);
    layoutIdByResource.put(R.layout.cell_developer_menu_header, LAYOUT_CELLDEVELOPERMENUHEADER);
    layoutIdByResource.put(R.layout.cell_developer_switch_menu, LAYOUT_CELLDEVELOPERSWITCHMENU);
    layoutIdByResource.put(R.layout.cell_dynamic_horizontal_event, LAYOUT_CELLDYNAMICHORIZONTALEVENT);
    layoutIdByResource.put(R.layout.cell_edit_tool_item, LAYOUT_CELLEDITTOOLITEM);
    layoutIdByResource.put(R.layout.cell_evaluation_tag, LAYOUT_CELLEVALUATIONTAG);
    layoutIdByResource.put(R.layout.cell_event_l_vertical, LAYOUT_CELLEVENTLVERTICAL);
    layoutIdByResource.put(R.layout.cell_event_l_vertical_in_consultation, LAYOUT_CELLEVENTLVERTICALINCONSULTATION);
    layoutIdByResource.put(R.layout.cell_event_m_vertical, LAYOUT_CELLEVENTMVERTICAL);
    layoutIdByResource.put(R.layout.cell_event_m_vertical_with_border, LAYOUT_CELLEVENTMVERTICALWITHBORDER);
    layoutIdByResource.put(R.layout.cell_event_price, LAYOUT_CELLEVENTPRICE);
    layoutIdByResource.put(R.layout.cell_event_xl_horizontal, LAYOUT_CELLEVENTXLHORIZONTAL);
    layoutIdByResource.put(R.layout.cell_event_xxl_horizontal, LAYOUT_CELLEVENTXXLHORIZONTAL);
    layoutIdByResource.put(R.layout.cell_explore_ranking_category, LAYOUT_CELLEXPLORERANKINGCATEGORY);
    layoutIdByResource.put(R.layout.cell_filter_code, LAYOUT_CELLFILTERCODE);
    layoutIdByResource.put(R.layout.cell_filter_event_search, LAYOUT_CELLFILTEREVENTSEARCH);
    layoutIdByResource.put(R.layout.cell_filter_property_tag, LAYOUT_CELLFILTERPROPERTYTAG);
    layoutIdByResource.put(R.layout.cell_filter_review, LAYOUT_CELLFILTERREVIEW);
    layoutIdByResource.put(R.layout.cell_filter_review_search, LAYOUT_CELLFILTERREVIEWSEARCH);
    layoutIdByResource.put(R.layout.cell_filter_tag, LAYOUT_CELLFILTERTAG);
    layoutIdByResource.put(R.layout.cell_filter_tvs, LAYOUT_CELLFILTERTVS);
    layoutIdByResource.put(R.layout.cell_foundation_color_big, LAYOUT_CELLFOUNDATIONCOLORBIG);
    layoutIdByResource.put(R.layout.cell_foundation_color_medium, LAYOUT_CELLFOUNDATIONCOLORMEDIUM);
    layoutIdByResource.put(R.layout.cell_foundation_color_small, LAYOUT_CELLFOUNDATIONCOLORSMALL);
    layoutIdByResource.put(R.layout.cell_foundation_icon, LAYOUT_CELLFOUNDATIONICON);
    layoutIdByResource.put(R.layout.cell_home_best_review, LAYOUT_CELLHOMEBESTREVIEW);
    layoutIdByResource.put(R.layout.cell_home_best_review_blur, LAYOUT_CELLHOMEBESTREVIEWBLUR);
    layoutIdByResource.put(R.layout.cell_home_counselling, LAYOUT_CELLHOMECOUNSELLING);
    layoutIdByResource.put(R.layout.cell_home_location, LAYOUT_CELLHOMELOCATION);
    layoutIdByResource.put(R.layout.cell_home_tv, LAYOUT_CELLHOMETV);
    layoutIdByResource.put(R.layout.cell_hospital_first, LAYOUT_CELLHOSPITALFIRST);
    layoutIdByResource.put(R.layout.cell_image_web_view, LAYOUT_CELLIMAGEWEBVIEW);
    layoutIdByResource.put(R.layout.cell_info_description_resource_with_dot, LAYOUT_CELLINFODESCRIPTIONRESOURCEWITHDOT);
    layoutIdByResource.put(R.layout.cell_info_description_string_with_dot, LAYOUT_CELLINFODESCRIPTIONSTRINGWITHDOT);
    layoutIdByResource.put(R.layout.cell_my_content, LAYOUT_CELLMYCONTENT);
    layoutIdByResource.put(R.layout.cell_my_coupon, LAYOUT_CELLMYCOUPON);
    layoutIdByResource.put(R.layout.cell_my_info_sns_toggle, LAYOUT_CELLMYINFOSNSTOGGLE);
    layoutIdByResource.put(R.layout.cell_my_review, LAYOUT_CELLMYREVIEW);
    layoutIdByResource.put(R.layout.cell_password, LAYOUT_CELLPASSWORD);
    layoutIdByResource.put(R.layout.cell_provider_primary, LAYOUT_CELLPROVIDERPRIMARY);
    layoutIdByResource.put(R.layout.cell_provider_secondary, LAYOUT_CELLPROVIDERSECONDARY);
    layoutIdByResource.put(R.layout.cell_review_category, LAYOUT_CELLREVIEWCATEGORY);
    layoutIdByResource.put(R.layout.cell_review_evaluation_tag, LAYOUT_CELLREVIEWEVALUATIONTAG);
    layoutIdByResource.put(R.layout.cell_review_event_title, LAYOUT_CELLREVIEWEVENTTITLE);
    layoutIdByResource.put(R.layout.cell_review_keyword, LAYOUT_CELLREVIEWKEYWORD);
    layoutIdByResource.put(R.layout.cell_review_tag, LAYOUT_CELLREVIEWTAG);
    layoutIdByResource.put(R.layout.cell_review_treatment_event, LAYOUT_CELLREVIEWTREATMENTEVENT);
    layoutIdByResource.put(R.layout.cell_review_treatment_modify_actions, LAYOUT_CELLREVIEWTREATMENTMODIFYACTIONS);
    layoutIdByResource.put(R.layout.cell_review_treatment_report, LAYOUT_CELLREVIEWTREATMENTREPORT);
    layoutIdByResource.put(R.layout.cell_review_treatment_status, LAYOUT_CELLREVIEWTREATMENTSTATUS);
    layoutIdByResource.put(R.layout.cell_review_user_blurred_image, LAYOUT_CELLREVIEWUSERBLURREDIMAGE);
    layoutIdByResource.put(R.layout.cell_review_user_image, LAYOUT_CELLREVIEWUSERIMAGE);
    layoutIdByResource.put(R.layout.cell_skin_condition_bar, LAYOUT_CELLSKINCONDITIONBAR);
    layoutIdByResource.put(R.layout.cell_skin_log_card_banner, LAYOUT_CELLSKINLOGCARDBANNER);
    layoutIdByResource.put(R.layout.cell_skin_log_filter, LAYOUT_CELLSKINLOGFILTER);
    layoutIdByResource.put(R.layout.cell_skin_log_grid_image_item, LAYOUT_CELLSKINLOGGRIDIMAGEITEM);
    layoutIdByResource.put(R.layout.cell_skin_log_image_carousel, LAYOUT_CELLSKINLOGIMAGECAROUSEL);
    layoutIdByResource.put(R.layout.cell_skin_log_image_item, LAYOUT_CELLSKINLOGIMAGEITEM);
    layoutIdByResource.put(R.layout.cell_skin_log_list_info_banner, LAYOUT_CELLSKINLOGLISTINFOBANNER);
    layoutIdByResource.put(R.layout.cell_skin_log_list_null, LAYOUT_CELLSKINLOGLISTNULL);
    layoutIdByResource.put(R.layout.cell_skin_log_title_grid, LAYOUT_CELLSKINLOGTITLEGRID);
    layoutIdByResource.put(R.layout.cell_skin_log_title_vertical, LAYOUT_CELLSKINLOGTITLEVERTICAL);
    layoutIdByResource.put(R.layout.cell_solution_tag, LAYOUT_CELLSOLUTIONTAG);
    layoutIdByResource.put(R.layout.cell_spinner_country, LAYOUT_CELLSPINNERCOUNTRY);
    layoutIdByResource.put(R.layout.cell_sticker_item, LAYOUT_CELLSTICKERITEM);
    // The alias system_cash_item, put below, takes this same id 237. Its root must therefore carry
    // the text layout/cell_system_cash_0, or binding it throws IllegalArgumentException.
    layoutIdByResource.put(R.layout.cell_system_cash, LAYOUT_CELLSYSTEMCASH);
    layoutIdByResource.put(R.layout.cell_system_cash_tag, LAYOUT_CELLSYSTEMCASHTAG);
    // The cash rows and tags name their layouts system_cash_item and system_cash_item_tag (SelsaDexCell, SelsaDexTagCell),
    // aliases of cell_system_cash and cell_system_cash_tag.
    layoutIdByResource.put(R.layout.system_cash_item, LAYOUT_CELLSYSTEMCASH);
    // The case for id 238 tests for layout/cell_system_cash_tag_0. A system_cash_item_tag root
    // must carry that text, and a root tagged with any other text throws IllegalArgumentException.
    layoutIdByResource.put(R.layout.system_cash_item_tag, LAYOUT_CELLSYSTEMCASHTAG);
    // HospitalContentCard's default layout, item_hospital_shop_card, is the general hospital card.
    layoutIdByResource.put(R.layout.item_hospital_shop_card, LAYOUT_CARDHOSPITALGENERAL);
    layoutIdByResource.put(R.layout.cell_terms, LAYOUT_CELLTERMS);
    layoutIdByResource.put(R.layout.cell_terms_check, LAYOUT_CELLTERMSCHECK);
    layoutIdByResource.put(R.layout.cell_treatment_tag, LAYOUT_CELLTREATMENTTAG);
    layoutIdByResource.put(R.layout.cell_tv_tag, LAYOUT_CELLTVTAG);
    layoutIdByResource.put(R.layout.cell_writable_receipt_review, LAYOUT_CELLWRITABLERECEIPTREVIEW);
    layoutIdByResource.put(R.layout.cell_writable_review, LAYOUT_CELLWRITABLEREVIEW);
    layoutIdByResource.put(R.layout.container_horizontal_recylclerview, LAYOUT_CONTAINERHORIZONTALRECYLCLERVIEW);
    layoutIdByResource.put(R.layout.container_review_headerstate_recyclerview, LAYOUT_CONTAINERREVIEWHEADERSTATERECYCLERVIEW);
    layoutIdByResource.put(R.layout.container_search_vertical_recylclerview, LAYOUT_CONTAINERSEARCHVERTICALRECYLCLERVIEW);
    layoutIdByResource.put(R.layout.container_timeline_analyses, LAYOUT_CONTAINERTIMELINEANALYSES);
    layoutIdByResource.put(R.layout.container_timeline_fray, LAYOUT_CONTAINERTIMELINEFRAY);
    layoutIdByResource.put(R.layout.container_vertical_recylclerview, LAYOUT_CONTAINERVERTICALRECYLCLERVIEW);
    layoutIdByResource.put(R.layout.container_vertical_reservation_recyclerview, LAYOUT_CONTAINERVERTICALRESERVATIONRECYCLERVIEW);
    layoutIdByResource.put(R.layout.container_vertical_with_headerstate_recyclerview, LAYOUT_CONTAINERVERTICALWITHHEADERSTATERECYCLERVIEW);
    layoutIdByResource.put(R.layout.container_vertical_with_liststate_recyclerview, LAYOUT_CONTAINERVERTICALWITHLISTSTATERECYCLERVIEW);
    layoutIdByResource.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    layoutIdByResource.put(R.layout.dialog_disabled_network, LAYOUT_DIALOGDISABLEDNETWORK);
    layoutIdByResource.put(R.layout.dialog_home_country_setting, LAYOUT_DIALOGHOMECOUNTRYSETTING);
    layoutIdByResource.put(R.layout.dialog_img_one_btn, LAYOUT_DIALOGIMGONEBTN);
    layoutIdByResource.put(R.layout.dialog_img_two_btn, LAYOUT_DIALOGIMGTWOBTN);
    layoutIdByResource.put(R.layout.dialog_kakao_login, LAYOUT_DIALOGKAKAOLOGIN);
    layoutIdByResource.put(R.layout.dialog_language_setting, LAYOUT_DIALOGLANGUAGESETTING);
    layoutIdByResource.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIdByResource.put(R.layout.dialog_permission_init, LAYOUT_DIALOGPERMISSIONINIT);
    layoutIdByResource.put(R.layout.dialog_text_one_btn, LAYOUT_DIALOGTEXTONEBTN);
    layoutIdByResource.put(R.layout.dialog_text_two_btn, LAYOUT_DIALOGTEXTTWOBTN);
    layoutIdByResource.put(R.layout.dialog_title_contents, LAYOUT_DIALOGTITLECONTENTS);
    layoutIdByResource.put(R.layout.fragment_account_refund, LAYOUT_FRAGMENTACCOUNTREFUND);
    layoutIdByResource.put(R.layout.fragment_account_result, LAYOUT_FRAGMENTACCOUNTRESULT);
    layoutIdByResource.put(R.layout.fragment_agreement_card, LAYOUT_FRAGMENTAGREEMENTCARD);
    layoutIdByResource.put(R.layout.fragment_analyses_input_age, LAYOUT_FRAGMENTANALYSESINPUTAGE);
    layoutIdByResource.put(R.layout.fragment_analyses_loading, LAYOUT_FRAGMENTANALYSESLOADING);
    layoutIdByResource.put(R.layout.fragment_analyses_result, LAYOUT_FRAGMENTANALYSESRESULT);
    layoutIdByResource.put(R.layout.fragment_apple_web, LAYOUT_FRAGMENTAPPLEWEB);
    layoutIdByResource.put(R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    layoutIdByResource.put(R.layout.fragment_bye, LAYOUT_FRAGMENTBYE);
    layoutIdByResource.put(R.layout.fragment_bye_certify, LAYOUT_FRAGMENTBYECERTIFY);
    layoutIdByResource.put(R.layout.fragment_card_password, LAYOUT_FRAGMENTCARDPASSWORD);
    layoutIdByResource.put(R.layout.fragment_cash_history, LAYOUT_FRAGMENTCASHHISTORY);
    layoutIdByResource.put(R.layout.fragment_common_terms, LAYOUT_FRAGMENTCOMMONTERMS);
    layoutIdByResource.put(R.layout.fragment_consultation_list, LAYOUT_FRAGMENTCONSULTATIONLIST);
    // The next put maps fragment_cards_create to this same id 280. Either resource builds
    // FilterInputsBinding, but only with the fragment_create_card tag.
    layoutIdByResource.put(R.layout.fragment_create_card, LAYOUT_FRAGMENTCREATECARD);
    // The card form screen names its layout fragment_cards_create (CreateCardFragmentBase), an alias of fragment_create_card.
    layoutIdByResource.put(R.layout.fragment_cards_create, LAYOUT_FRAGMENTCREATECARD);
    layoutIdByResource.put(R.layout.fragment_developer_ds_border, LAYOUT_FRAGMENTDEVELOPERDSBORDER);
    layoutIdByResource.put(R.layout.fragment_developer_ds_button, LAYOUT_FRAGMENTDEVELOPERDSBUTTON);
    layoutIdByResource.put(R.layout.fragment_developer_ds_color, LAYOUT_FRAGMENTDEVELOPERDSCOLOR);
    layoutIdByResource.put(R.layout.fragment_developer_ds_etc_button, LAYOUT_FRAGMENTDEVELOPERDSETCBUTTON);
    layoutIdByResource.put(R.layout.fragment_developer_ds_icon, LAYOUT_FRAGMENTDEVELOPERDSICON);
    layoutIdByResource.put(R.layout.fragment_developer_ds_typography, LAYOUT_FRAGMENTDEVELOPERDSTYPOGRAPHY);
    layoutIdByResource.put(R.layout.fragment_developer_html_textview, LAYOUT_FRAGMENTDEVELOPERHTMLTEXTVIEW);
    layoutIdByResource.put(R.layout.fragment_developer_mode, LAYOUT_FRAGMENTDEVELOPERMODE);
    layoutIdByResource.put(R.layout.fragment_developer_radarchart, LAYOUT_FRAGMENTDEVELOPERRADARCHART);
    layoutIdByResource.put(R.layout.fragment_edit_photo, LAYOUT_FRAGMENTEDITPHOTO);
    layoutIdByResource.put(R.layout.fragment_explore_location, LAYOUT_FRAGMENTEXPLORELOCATION);
    layoutIdByResource.put(R.layout.fragment_explore_ranking, LAYOUT_FRAGMENTEXPLORERANKING);
    layoutIdByResource.put(R.layout.fragment_explore_theme, LAYOUT_FRAGMENTEXPLORETHEME);
    layoutIdByResource.put(R.layout.fragment_explore_theme_detail, LAYOUT_FRAGMENTEXPLORETHEMEDETAIL);
    layoutIdByResource.put(R.layout.fragment_face_detector, LAYOUT_FRAGMENTFACEDETECTOR);
    layoutIdByResource.put(R.layout.fragment_foreign_user_info_update, LAYOUT_FRAGMENTFOREIGNUSERINFOUPDATE);
    layoutIdByResource.put(R.layout.fragment_home_much_order_all, LAYOUT_FRAGMENTHOMEMUCHORDERALL);
    layoutIdByResource.put(R.layout.fragment_hospital_map, LAYOUT_FRAGMENTHOSPITALMAP);
    layoutIdByResource.put(R.layout.fragment_identify_with_iamport, LAYOUT_FRAGMENTIDENTIFYWITHIAMPORT);
    layoutIdByResource.put(R.layout.fragment_input_recommender, LAYOUT_FRAGMENTINPUTRECOMMENDER);
    layoutIdByResource.put(R.layout.fragment_interest_home, LAYOUT_FRAGMENTINTERESTHOME);
    layoutIdByResource.put(R.layout.fragment_interest_my, LAYOUT_FRAGMENTINTERESTMY);
    // The alias that follows, activity_reservation_list, reuses id 303. The case then checks for
    // layout/fragment_list_by_hospital_reservation_0, whichever resource was inflated.
    layoutIdByResource.put(R.layout.fragment_list_by_hospital_reservation, LAYOUT_FRAGMENTLISTBYHOSPITALRESERVATION);
    // A hospital's list screen (ReservationListByHospitalFragment) names its layout activity_reservation_list, an alias of this one.
    layoutIdByResource.put(R.layout.activity_reservation_list, LAYOUT_FRAGMENTLISTBYHOSPITALRESERVATION);
    layoutIdByResource.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdByResource.put(R.layout.fragment_login_find, LAYOUT_FRAGMENTLOGINFIND);
    layoutIdByResource.put(R.layout.fragment_login_find_id_complete, LAYOUT_FRAGMENTLOGINFINDIDCOMPLETE);
    layoutIdByResource.put(R.layout.fragment_login_reset_pw, LAYOUT_FRAGMENTLOGINRESETPW);
    layoutIdByResource.put(R.layout.fragment_login_start, LAYOUT_FRAGMENTLOGINSTART);
    layoutIdByResource.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    layoutIdByResource.put(R.layout.fragment_main_my, LAYOUT_FRAGMENTMAINMY);
    layoutIdByResource.put(R.layout.fragment_main_reservation, LAYOUT_FRAGMENTMAINRESERVATION);
    layoutIdByResource.put(R.layout.fragment_main_review, LAYOUT_FRAGMENTMAINREVIEW);
    layoutIdByResource.put(R.layout.fragment_mobile_reservation, LAYOUT_FRAGMENTMOBILERESERVATION);
    layoutIdByResource.put(R.layout.fragment_mobile_reservation_success, LAYOUT_FRAGMENTMOBILERESERVATIONSUCCESS);
    layoutIdByResource.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    layoutIdByResource.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    layoutIdByResource.put(R.layout.fragment_my_noti, LAYOUT_FRAGMENTMYNOTI);
    layoutIdByResource.put(R.layout.fragment_my_noti_setting, LAYOUT_FRAGMENTMYNOTISETTING);
    layoutIdByResource.put(R.layout.fragment_my_password_change, LAYOUT_FRAGMENTMYPASSWORDCHANGE);
    layoutIdByResource.put(R.layout.fragment_my_point, LAYOUT_FRAGMENTMYPOINT);
    layoutIdByResource.put(R.layout.fragment_my_policy, LAYOUT_FRAGMENTMYPOLICY);
    layoutIdByResource.put(R.layout.fragment_my_questions, LAYOUT_FRAGMENTMYQUESTIONS);
    layoutIdByResource.put(R.layout.fragment_my_reply, LAYOUT_FRAGMENTMYREPLY);
    layoutIdByResource.put(R.layout.fragment_my_review, LAYOUT_FRAGMENTMYREVIEW);
    layoutIdByResource.put(R.layout.fragment_my_scrap, LAYOUT_FRAGMENTMYSCRAP);
    layoutIdByResource.put(R.layout.fragment_my_setting, LAYOUT_FRAGMENTMYSETTING);
    layoutIdByResource.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    layoutIdByResource.put(R.layout.fragment_phone_reservation, LAYOUT_FRAGMENTPHONERESERVATION);
    layoutIdByResource.put(R.layout.fragment_photoview, LAYOUT_FRAGMENTPHOTOVIEW);
    layoutIdByResource.put(R.layout.fragment_receipt_reveiw, LAYOUT_FRAGMENTRECEIPTREVEIW);
    layoutIdByResource.put(R.layout.fragment_receipt_write, LAYOUT_FRAGMENTRECEIPTWRITE);
    layoutIdByResource.put(R.layout.fragment_recently, LAYOUT_FRAGMENTRECENTLY);
    layoutIdByResource.put(R.layout.fragment_refund_result, LAYOUT_FRAGMENTREFUNDRESULT);
    layoutIdByResource.put(R.layout.fragment_refund_terms, LAYOUT_FRAGMENTREFUNDTERMS);
    layoutIdByResource.put(R.layout.fragment_report_content, LAYOUT_FRAGMENTREPORTCONTENT);
    layoutIdByResource.put(R.layout.fragment_request_refund, LAYOUT_FRAGMENTREQUESTREFUND);
    layoutIdByResource.put(R.layout.fragment_reservation_detail, LAYOUT_FRAGMENTRESERVATIONDETAIL);
    layoutIdByResource.put(R.layout.fragment_review_detail, LAYOUT_FRAGMENTREVIEWDETAIL);
    layoutIdByResource.put(R.layout.fragment_root_explore, LAYOUT_FRAGMENTROOTEXPLORE);
    layoutIdByResource.put(R.layout.fragment_root_login, LAYOUT_FRAGMENTROOTLOGIN);
    layoutIdByResource.put(R.layout.fragment_root_main, LAYOUT_FRAGMENTROOTMAIN);
    layoutIdByResource.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdByResource.put(R.layout.fragment_sign_up_input_id, LAYOUT_FRAGMENTSIGNUPINPUTID);
    layoutIdByResource.put(R.layout.fragment_sign_up_input_info, LAYOUT_FRAGMENTSIGNUPINPUTINFO);
    layoutIdByResource.put(R.layout.fragment_sign_up_input_phone_num, LAYOUT_FRAGMENTSIGNUPINPUTPHONENUM);
    layoutIdByResource.put(R.layout.fragment_sign_up_input_pw, LAYOUT_FRAGMENTSIGNUPINPUTPW);
    layoutIdByResource.put(R.layout.fragment_sign_up_terms, LAYOUT_FRAGMENTSIGNUPTERMS);
    layoutIdByResource.put(R.layout.fragment_skin_log_auth, LAYOUT_FRAGMENTSKINLOGAUTH);
    layoutIdByResource.put(R.layout.fragment_skin_log_description, LAYOUT_FRAGMENTSKINLOGDESCRIPTION);
    layoutIdByResource.put(R.layout.fragment_skin_log_detail, LAYOUT_FRAGMENTSKINLOGDETAIL);
    layoutIdByResource.put(R.layout.fragment_skin_log_intro, LAYOUT_FRAGMENTSKINLOGINTRO);
    layoutIdByResource.put(R.layout.fragment_skin_log_main, LAYOUT_FRAGMENTSKINLOGMAIN);
    layoutIdByResource.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIdByResource.put(R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    layoutIdByResource.put(R.layout.fragment_timeline_list, LAYOUT_FRAGMENTTIMELINELIST);
    layoutIdByResource.put(R.layout.fragment_tv_list, LAYOUT_FRAGMENTTVLIST);
    layoutIdByResource.put(R.layout.fragment_usable_benefit_collection, LAYOUT_FRAGMENTUSABLEBENEFITCOLLECTION);
    layoutIdByResource.put(R.layout.fragment_user_info_update, LAYOUT_FRAGMENTUSERINFOUPDATE);
    layoutIdByResource.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIdByResource.put(R.layout.fragment_write_reveiw, LAYOUT_FRAGMENTWRITEREVEIW);
    layoutIdByResource.put(R.layout.include_reservation_header, LAYOUT_INCLUDERESERVATIONHEADER);
    layoutIdByResource.put(R.layout.include_reservation_header_item, LAYOUT_INCLUDERESERVATIONHEADERITEM);
    layoutIdByResource.put(R.layout.include_reservation_info_item, LAYOUT_INCLUDERESERVATIONINFOITEM);
    layoutIdByResource.put(R.layout.include_reservation_info_item_for_date, LAYOUT_INCLUDERESERVATIONINFOITEMFORDATE);
    layoutIdByResource.put(R.layout.item_bottom_sheet, LAYOUT_ITEMBOTTOMSHEET);
    layoutIdByResource.put(R.layout.item_bottom_sheet_filter, LAYOUT_ITEMBOTTOMSHEETFILTER);
    layoutIdByResource.put(R.layout.item_bottom_sheet_hospital_filter, LAYOUT_ITEMBOTTOMSHEETHOSPITALFILTER);
    layoutIdByResource.put(R.layout.item_bottom_sheet_text, LAYOUT_ITEMBOTTOMSHEETTEXT);
    layoutIdByResource.put(R.layout.item_bottom_sheet_toggle, LAYOUT_ITEMBOTTOMSHEETTOGGLE);
    layoutIdByResource.put(R.layout.item_map_cluster, LAYOUT_ITEMMAPCLUSTER);
    layoutIdByResource.put(R.layout.item_map_marker, LAYOUT_ITEMMAPMARKER);
    layoutIdByResource.put(R.layout.item_recommend_target, LAYOUT_ITEMRECOMMENDTARGET);
    layoutIdByResource.put(R.layout.layout_caution_item, LAYOUT_LAYOUTCAUTIONITEM);
    layoutIdByResource.put(R.layout.layout_dev_info_share, LAYOUT_LAYOUTDEVINFOSHARE);
    layoutIdByResource.put(R.layout.layout_event_badge, LAYOUT_LAYOUTEVENTBADGE);
    layoutIdByResource.put(R.layout.layout_event_scrap_review_count, LAYOUT_LAYOUTEVENTSCRAPREVIEWCOUNT);
    layoutIdByResource.put(R.layout.layout_event_star_payment_count, LAYOUT_LAYOUTEVENTSTARPAYMENTCOUNT);
    layoutIdByResource.put(R.layout.layout_interest_my_chip_group, LAYOUT_LAYOUTINTERESTMYCHIPGROUP);
    layoutIdByResource.put(R.layout.layout_interest_my_recycler_view, LAYOUT_LAYOUTINTERESTMYRECYCLERVIEW);
    layoutIdByResource.put(R.layout.layout_lottie_hospital_scrap, LAYOUT_LAYOUTLOTTIEHOSPITALSCRAP);
    layoutIdByResource.put(R.layout.layout_max_length_input_box, LAYOUT_LAYOUTMAXLENGTHINPUTBOX);
    layoutIdByResource.put(R.layout.layout_my_info, LAYOUT_LAYOUTMYINFO);
    layoutIdByResource.put(R.layout.layout_phone_edittext, LAYOUT_LAYOUTPHONEEDITTEXT);
    layoutIdByResource.put(R.layout.layout_review_info_item, LAYOUT_LAYOUTREVIEWINFOITEM);
    layoutIdByResource.put(R.layout.layout_scrap_lottie_small, LAYOUT_LAYOUTSCRAPLOTTIESMALL);
    layoutIdByResource.put(R.layout.layout_treatment_question_info_item, LAYOUT_LAYOUTTREATMENTQUESTIONINFOITEM);
    layoutIdByResource.put(R.layout.layout_writable_review_event, LAYOUT_LAYOUTWRITABLEREVIEWEVENT);
    // The entries after this one are alias resources plus theme_detail_card. Their position in the
    // block does not matter, because the map is keyed by resource id and lookups do not depend on
    // insertion order.
    layoutIdByResource.put(R.layout.view_day_select_calendar, LAYOUT_VIEWDAYSELECTCALENDAR);
    // ReviewCategoryCell's layout: the views of cell_review_category, bound as that layout (its root carries that tag).
    layoutIdByResource.put(R.layout.item_title, LAYOUT_CELLREVIEWCATEGORY);
    // HomePlaceCard's layout: the list of card_home_place, bound as that layout (its root carries that tag).
    layoutIdByResource.put(R.layout.go_ticket_home_cell_card_place, LAYOUT_CARDHOMEPLACE);
    // theme_detail_card is the only resource given 389, the one local id declared after the
    // alphabetical run. Its case sits at the end of inline group 7.
    layoutIdByResource.put(R.layout.theme_detail_card, LAYOUT_THEMEDETAILCARD);
    // The home showcase's layout (HomeShowCaseBannerCard's home_cell_banner), bound as card_home_showcase_banner (its root carries that tag).
    layoutIdByResource.put(R.layout.home_cell_banner, LAYOUT_CARDHOMESHOWCASEBANNER);
  }

  /**
   * Binds one inflated layout root. The component argument is passed unchanged into the binding's
   * constructor, and layoutId is an R.layout resource id, which the table turns into a local id
   * before any switch sees it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource absent from the table gives 0 here. For R.layout.fragment_login the value is 304,
    // and (304 - 1) / 50 = 6 sends it to the inline group 6 switch below.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    // An id that is not above 0 skips all dispatch and reaches the final return null, which tells
    // the caller that this mapper does not know the layout.
    if (localizedLayoutId > 0) {
      // The root's plain tag, as returned by View.getTag, is read once here and handed on to the
      // range helpers, which compare it against the one tag string each case expects.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any case string, so it fails
      // here with a RuntimeException instead of returning null the way an unknown resource does.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 ids.
      switch ((localizedLayoutId - 1) / 50) {
        // Id 50 gives (50 - 1) / 50 = 0 and stays in this case, while 51 gives 1. So case 0 covers
        // ids 1 to 50 and each later case covers the next fifty.
        case 0: {
          return bindLayoutsIds1To50(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 come here, since (51 - 1) / 50 and (100 - 1) / 50 are both 1.
        case 1: {
          return bindLayoutsIds51To100(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 come here, since both ends divide to 2.
        case 2: {
          return bindLayoutsIds101To150(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 come here, since (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
        case 3: {
          return bindLayoutsIds151To200(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250 come here, since both ends give 4.
        case 4: {
          return bindLayoutsIds201To250(component, view, localizedLayoutId, tag);
        }
        // Case 5 covers ids 251 to 300 and is the last range handed to a helper. Cases 6 and 7
        // below hold their switches inline instead.
        case 5: {
          return bindLayoutsIds251To300(component, view, localizedLayoutId, tag);
        }
        // Ids 301 to 350 are switched here. Each inner case either returns a binding or throws, so
        // control reaches the break only when the id matches none of them.
        case 6: {
          switch(localizedLayoutId) {
            // The inline cases keep the helpers' pattern. The literal is the receiver of equals,
            // so a non-String or unexpected tag gives false and the case throws
            // IllegalArgumentException, whose message StringUtils.concatObject builds from the
            // received tag and a fixed text.
            case  LAYOUT_FRAGMENTINTERESTHOME: {
              if ("layout/fragment_interest_home_0".equals(tag)) {
                return new BannerButtonBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_interest_home is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTINTERESTMY: {
              if ("layout/fragment_interest_my_0".equals(tag)) {
                return new InterestMyBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_interest_my is invalid. Received: "));
            }
            // Both fragment_list_by_hospital_reservation and its alias activity_reservation_list
            // arrive here as id 303. Either root needs the tag written below to get
            // RecyclerTitleBarBinding.
            case  LAYOUT_FRAGMENTLISTBYHOSPITALRESERVATION: {
              if ("layout/fragment_list_by_hospital_reservation_0".equals(tag)) {
                return new RecyclerTitleBarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_list_by_hospital_reservation is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTLOGIN: {
              if ("layout/fragment_login_0".equals(tag)) {
                return new PasscodeLoginBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_login is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTLOGINFIND: {
              if ("layout/fragment_login_find_0".equals(tag)) {
                return new PhoneSignupBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_login_find is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTLOGINFINDIDCOMPLETE: {
              if ("layout/fragment_login_find_id_complete_0".equals(tag)) {
                return new LoginAccountBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_login_find_id_complete is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTLOGINRESETPW: {
              if ("layout/fragment_login_reset_pw_0".equals(tag)) {
                return new FragmentLoginResetPwBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_login_reset_pw is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTLOGINSTART: {
              if ("layout/fragment_login_start_0".equals(tag)) {
                return new ContactUsBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_login_start is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMAINHOME: {
              if ("layout/fragment_main_home_0".equals(tag)) {
                return new HomeFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_main_home is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMAINMY: {
              if ("layout/fragment_main_my_0".equals(tag)) {
                return new MyPageHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_main_my is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMAINRESERVATION: {
              if ("layout/fragment_main_reservation_0".equals(tag)) {
                return new PagerScreenBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_main_reservation is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMAINREVIEW: {
              if ("layout/fragment_main_review_0".equals(tag)) {
                return new ActionButtonsBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_main_review is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMOBILERESERVATION: {
              if ("layout/fragment_mobile_reservation_0".equals(tag)) {
                return new TitleBarViewPagerBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_mobile_reservation is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMOBILERESERVATIONSUCCESS: {
              if ("layout/fragment_mobile_reservation_success_0".equals(tag)) {
                return new FragmentMobileReservationSuccessBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_mobile_reservation_success is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYCOUPON: {
              if ("layout/fragment_my_coupon_0".equals(tag)) {
                return new InputScreenBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_coupon is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYINFO: {
              if ("layout/fragment_my_info_0".equals(tag)) {
                return new MyInfoBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_info is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYNOTI: {
              if ("layout/fragment_my_noti_0".equals(tag)) {
                return new ListWithAppBarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_noti is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYNOTISETTING: {
              if ("layout/fragment_my_noti_setting_0".equals(tag)) {
                return new NotificationSettingsBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_noti_setting is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYPASSWORDCHANGE: {
              if ("layout/fragment_my_password_change_0".equals(tag)) {
                return new InputFormBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_password_change is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYPOINT: {
              if ("layout/fragment_my_point_0".equals(tag)) {
                return new TitleBarListBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_point is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYPOLICY: {
              if ("layout/fragment_my_policy_0".equals(tag)) {
                return new AppBarTitleBarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_policy is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYQUESTIONS: {
              if ("layout/fragment_my_questions_0".equals(tag)) {
                return new MyQuestionsBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_questions is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYREPLY: {
              if ("layout/fragment_my_reply_0".equals(tag)) {
                return new FragmentMyReplyBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_reply is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYREVIEW: {
              if ("layout/fragment_my_review_0".equals(tag)) {
                return new TabsBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_review is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYSCRAP: {
              if ("layout/fragment_my_scrap_0".equals(tag)) {
                return new FragmentMyScrapBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_scrap is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTMYSETTING: {
              if ("layout/fragment_my_setting_0".equals(tag)) {
                return new RecyclerTitleBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_my_setting is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
              if ("layout/fragment_payment_method_0".equals(tag)) {
                return new PaymentCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_payment_method is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTPHONERESERVATION: {
              if ("layout/fragment_phone_reservation_0".equals(tag)) {
                return new ConsultationListBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_phone_reservation is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTPHOTOVIEW: {
              if ("layout/fragment_photoview_0".equals(tag)) {
                return new TransparentTitleListBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_photoview is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTRECEIPTREVEIW: {
              if ("layout/fragment_receipt_reveiw_0".equals(tag)) {
                return new FragmentReceiptReveiwBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_receipt_reveiw is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTRECEIPTWRITE: {
              if ("layout/fragment_receipt_write_0".equals(tag)) {
                return new FragmentReceiptWriteBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_receipt_write is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTRECENTLY: {
              if ("layout/fragment_recently_0".equals(tag)) {
                return new FragmentRecentlyBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_recently is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTREFUNDRESULT: {
              if ("layout/fragment_refund_result_0".equals(tag)) {
                return new FragmentRefundResultBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_refund_result is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTREFUNDTERMS: {
              if ("layout/fragment_refund_terms_0".equals(tag)) {
                return new FilterOptionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_refund_terms is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTREPORTCONTENT: {
              if ("layout/fragment_report_content_0".equals(tag)) {
                return new ReportContentBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_report_content is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTREQUESTREFUND: {
              if ("layout/fragment_request_refund_0".equals(tag)) {
                return new YsCashRefundApplyBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_request_refund is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTRESERVATIONDETAIL: {
              if ("layout/fragment_reservation_detail_0".equals(tag)) {
                return new ReservationDetailBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_reservation_detail is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTREVIEWDETAIL: {
              if ("layout/fragment_review_detail_0".equals(tag)) {
                return new FragmentReviewDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_review_detail is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTROOTEXPLORE: {
              if ("layout/fragment_root_explore_0".equals(tag)) {
                return new PagerLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_root_explore is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTROOTLOGIN: {
              if ("layout/fragment_root_login_0".equals(tag)) {
                return new AppBarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_root_login is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTROOTMAIN: {
              if ("layout/fragment_root_main_0".equals(tag)) {
                return new BottomNavHostBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_root_main is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSEARCH: {
              if ("layout/fragment_search_0".equals(tag)) {
                return new SearchActivityBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_search is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSIGNUPINPUTID: {
              if ("layout/fragment_sign_up_input_id_0".equals(tag)) {
                return new ValidatedInputBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_sign_up_input_id is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSIGNUPINPUTINFO: {
              if ("layout/fragment_sign_up_input_info_0".equals(tag)) {
                return new MemberFormBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_sign_up_input_info is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSIGNUPINPUTPHONENUM: {
              if ("layout/fragment_sign_up_input_phone_num_0".equals(tag)) {
                return new PhoneInputBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_sign_up_input_phone_num is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSIGNUPINPUTPW: {
              if ("layout/fragment_sign_up_input_pw_0".equals(tag)) {
                return new AccountFormBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_sign_up_input_pw is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSIGNUPTERMS: {
              if ("layout/fragment_sign_up_terms_0".equals(tag)) {
                return new ConsentFormBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_sign_up_terms is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSKINLOGAUTH: {
              if ("layout/fragment_skin_log_auth_0".equals(tag)) {
                return new EditFieldBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_skin_log_auth is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSKINLOGDESCRIPTION: {
              if ("layout/fragment_skin_log_description_0".equals(tag)) {
                return new TitleBarTabBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_skin_log_description is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSKINLOGDETAIL: {
              if ("layout/fragment_skin_log_detail_0".equals(tag)) {
                return new ListTitleBarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_skin_log_detail is invalid. Received: "));
            }
          }
          // Every id from 301 to 350 has a case above. This break is therefore reached only for an
          // id added to the table in that range without a case, and the method then returns null.
          break;
        }
        // Ids 351 to 389 are switched here. The last id, 389, belongs to this group because (389 -
        // 1) / 50 is 7, not 8.
        case 7: {
          switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTSKINLOGINTRO: {
              if ("layout/fragment_skin_log_intro_0".equals(tag)) {
                return new FragmentSkinLogIntroBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_skin_log_intro is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSKINLOGMAIN: {
              if ("layout/fragment_skin_log_main_0".equals(tag)) {
                return new FragmentSkinLogMainBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_skin_log_main is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTSPLASH: {
              if ("layout/fragment_splash_0".equals(tag)) {
                return new FileImageBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_splash is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTTICKETLIST: {
              if ("layout/fragment_ticket_list_0".equals(tag)) {
                return new FragmentTicketListBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_ticket_list is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTTIMELINELIST: {
              if ("layout/fragment_timeline_list_0".equals(tag)) {
                return new FragmentTimelineListBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_timeline_list is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTTVLIST: {
              if ("layout/fragment_tv_list_0".equals(tag)) {
                return new TabLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_tv_list is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTUSABLEBENEFITCOLLECTION: {
              if ("layout/fragment_usable_benefit_collection_0".equals(tag)) {
                return new MyWithdrawBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_usable_benefit_collection is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTUSERINFOUPDATE: {
              if ("layout/fragment_user_info_update_0".equals(tag)) {
                return new MemberProfileEditBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_user_info_update is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTWEB: {
              if ("layout/fragment_web_0".equals(tag)) {
                return new WebViewBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_web is invalid. Received: "));
            }
            case  LAYOUT_FRAGMENTWRITEREVEIW: {
              if ("layout/fragment_write_reveiw_0".equals(tag)) {
                return new WriteReviewBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_write_reveiw is invalid. Received: "));
            }
            case  LAYOUT_INCLUDERESERVATIONHEADER: {
              if ("layout/include_reservation_header_0".equals(tag)) {
                return new ItemIconBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for include_reservation_header is invalid. Received: "));
            }
            case  LAYOUT_INCLUDERESERVATIONHEADERITEM: {
              if ("layout/include_reservation_header_item_0".equals(tag)) {
                return new SimpleTextBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for include_reservation_header_item is invalid. Received: "));
            }
            case  LAYOUT_INCLUDERESERVATIONINFOITEM: {
              if ("layout/include_reservation_info_item_0".equals(tag)) {
                return new TitleSubtitleBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for include_reservation_info_item is invalid. Received: "));
            }
            case  LAYOUT_INCLUDERESERVATIONINFOITEMFORDATE: {
              if ("layout/include_reservation_info_item_for_date_0".equals(tag)) {
                return new ReviewDateBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for include_reservation_info_item_for_date is invalid. Received: "));
            }
            // MultiLayoutBinding is built here with argument 14. The same class binds
            // card_analyses_result_bar_chart (0), fragment_explore_ranking (13) and others with
            // their own numbers, so the integer is all that sets this construction apart.
            case  LAYOUT_ITEMBOTTOMSHEET: {
              if ("layout/item_bottom_sheet_0".equals(tag)) {
                return new MultiLayoutBinding(component, view, 14);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_bottom_sheet is invalid. Received: "));
            }
            // ComponentDataBinding takes 24 here and 25 in the next case, for the hospital filter
            // sheet item. Those are the highest of the numbers this class is given in this file.
            case  LAYOUT_ITEMBOTTOMSHEETFILTER: {
              if ("layout/item_bottom_sheet_filter_0".equals(tag)) {
                return new ComponentDataBinding(component, view, 24);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_bottom_sheet_filter is invalid. Received: "));
            }
            // This is the second bottom-sheet filter item. It differs from the case above only in
            // the layout tag checked and in the 25 passed to ComponentDataBinding.
            case  LAYOUT_ITEMBOTTOMSHEETHOSPITALFILTER: {
              if ("layout/item_bottom_sheet_hospital_filter_0".equals(tag)) {
                return new ComponentDataBinding(component, view, 25);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_bottom_sheet_hospital_filter is invalid. Received: "));
            }
            // LabelTextBinding takes 1 here. bottom_sheet_title_text in bindLayoutsIds1To50 builds
            // the same class with 0.
            case  LAYOUT_ITEMBOTTOMSHEETTEXT: {
              if ("layout/item_bottom_sheet_text_0".equals(tag)) {
                return new LabelTextBinding(component, view, 1);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_bottom_sheet_text is invalid. Received: "));
            }
            // CardItemBinding takes 16 here. Apart from theme_detail_card's 17 at the end of this
            // switch, its other numbers appear in the range helpers, starting with 0 for
            // bottom_sheet_info_review_point_receipt.
            case  LAYOUT_ITEMBOTTOMSHEETTOGGLE: {
              if ("layout/item_bottom_sheet_toggle_0".equals(tag)) {
                return new CardItemBinding(component, view, 16);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_bottom_sheet_toggle is invalid. Received: "));
            }
            case  LAYOUT_ITEMMAPCLUSTER: {
              if ("layout/item_map_cluster_0".equals(tag)) {
                return new TextOnlyBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_map_cluster is invalid. Received: "));
            }
            // ListBottomSheetItemBinding2 takes 1 here, while bottom_dialog_test builds it with 0.
            // ListBottomSheetItemBinding, without the 2, is a separate class used for
            // card_timeline_faceanalyses_sort.
            case  LAYOUT_ITEMMAPMARKER: {
              if ("layout/item_map_marker_0".equals(tag)) {
                return new ListBottomSheetItemBinding2(component, view, 1);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_map_marker is invalid. Received: "));
            }
            case  LAYOUT_ITEMRECOMMENDTARGET: {
              if ("layout/item_recommend_target_0".equals(tag)) {
                return new ItemRecommendTargetBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for item_recommend_target is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTCAUTIONITEM: {
              if ("layout/layout_caution_item_0".equals(tag)) {
                return new TitleTextBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_caution_item is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTDEVINFOSHARE: {
              if ("layout/layout_dev_info_share_0".equals(tag)) {
                return new LayoutDevInfoShareBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_dev_info_share is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTEVENTBADGE: {
              if ("layout/layout_event_badge_0".equals(tag)) {
                return new BadgeBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_event_badge is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTEVENTSCRAPREVIEWCOUNT: {
              if ("layout/layout_event_scrap_review_count_0".equals(tag)) {
                return new EventContentBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_event_scrap_review_count is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTEVENTSTARPAYMENTCOUNT: {
              if ("layout/layout_event_star_payment_count_0".equals(tag)) {
                return new HospitalStatBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_event_star_payment_count is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTINTERESTMYCHIPGROUP: {
              if ("layout/layout_interest_my_chip_group_0".equals(tag)) {
                return new ChipSectionBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_interest_my_chip_group is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTINTERESTMYRECYCLERVIEW: {
              if ("layout/layout_interest_my_recycler_view_0".equals(tag)) {
                return new ChipFilterBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_interest_my_recycler_view is invalid. Received: "));
            }
            // ComponentLayoutBinding is built here with 25, the highest of its numbers in this
            // file. Its others run from 1, for card_analyses_detail_result, through 24, for
            // container_vertical_recylclerview.
            case  LAYOUT_LAYOUTLOTTIEHOSPITALSCRAP: {
              if ("layout/layout_lottie_hospital_scrap_0".equals(tag)) {
                return new ComponentLayoutBinding(component, view, 25);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_lottie_hospital_scrap is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTMAXLENGTHINPUTBOX: {
              if ("layout/layout_max_length_input_box_0".equals(tag)) {
                return new InputFieldBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_max_length_input_box is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTMYINFO: {
              if ("layout/layout_my_info_0".equals(tag)) {
                return new LayoutMyInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_my_info is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTPHONEEDITTEXT: {
              if ("layout/layout_phone_edittext_0".equals(tag)) {
                return new VerifyCodeFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_phone_edittext is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTREVIEWINFOITEM: {
              if ("layout/layout_review_info_item_0".equals(tag)) {
                return new LabeledTextBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_review_info_item is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTSCRAPLOTTIESMALL: {
              if ("layout/layout_scrap_lottie_small_0".equals(tag)) {
                return new LottieLoadingBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_scrap_lottie_small is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTTREATMENTQUESTIONINFOITEM: {
              if ("layout/layout_treatment_question_info_item_0".equals(tag)) {
                return new StatusTextBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_treatment_question_info_item is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTWRITABLEREVIEWEVENT: {
              if ("layout/layout_writable_review_event_0".equals(tag)) {
                return new WriteReviewContentBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for layout_writable_review_event is invalid. Received: "));
            }
            case  LAYOUT_VIEWDAYSELECTCALENDAR: {
              if ("layout/view_day_select_calendar_0".equals(tag)) {
                return new ViewDaySelectCalendarBinding(component, view);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for view_day_select_calendar is invalid. Received: "));
            }
            // This is the last case of the last group. theme_detail_card is the one resource
            // mapped to this id, and it reaches the case because (389 - 1) / 50 = 7.
            case  LAYOUT_THEMEDETAILCARD: {
              if ("layout/theme_detail_card_0".equals(tag)) {
                return new CardItemBinding(component, view, 17);
              }
              throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for theme_detail_card is invalid. Received: "));
            }
          }
          // As in group 6, every id from 351 to 389 has a case, so this break leads to the null
          // return only for an id without one.
          break;
        }
      }
    }
    // This is reached when the resource is unknown, meaning its local id is 0, or when a group
    // switch finds no case for the id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null at once, before views[0] is read, so a zero-length argument
    // never raises an index error.
    if (views.length == 0) {
      return null;
    }
    // The first view's tag is the one checked. A known layout whose first view lacks a tag throws
    // the same RuntimeException as the single-view form.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles ids 1 to 50 and is reached from case 0 of getDataBinder. Because it is public and
   * static it can also be called directly: an id outside the range reaches return null, and a null
   * tag fails every equals test, so the matching case throws IllegalArgumentException rather than
   * a NullPointerException.
   */
  public static ViewDataBinding bindLayoutsIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Tags compare as exact strings. layout/activity_main_0 builds the binding, while any other
      // text, including the same name with another suffix, throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for activity_main is invalid. Received: "));
      }
      case  LAYOUT_APPBARCLOSE: {
        if ("layout/appbar_close_0".equals(tag)) {
          return new AppbarCloseBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_close is invalid. Received: "));
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/appbar_home_0".equals(tag)) {
          return new BannerHomeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_home is invalid. Received: "));
      }
      case  LAYOUT_APPBARHOSPITALMAP: {
        if ("layout/appbar_hospital_map_0".equals(tag)) {
          return new AppbarHospitalMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_hospital_map is invalid. Received: "));
      }
      case  LAYOUT_APPBARINCLUDEACTIONBUTTONS: {
        if ("layout/appbar_include_action_buttons_0".equals(tag)) {
          return new CartHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_include_action_buttons is invalid. Received: "));
      }
      case  LAYOUT_APPBARMY: {
        if ("layout/appbar_my_0".equals(tag)) {
          return new AppbarMyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_my is invalid. Received: "));
      }
      // appbar_title_bar binds AppbarTitleBarBinding, with a lower-case b. That is a different
      // class from AppBarTitleBarBinding, which fragment_my_policy uses in the inline group 6
      // switch.
      case  LAYOUT_APPBARTITLEBAR: {
        if ("layout/appbar_title_bar_0".equals(tag)) {
          return new AppbarTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_title_bar is invalid. Received: "));
      }
      case  LAYOUT_APPBARTITLETRANSPARENT: {
        if ("layout/appbar_title_transparent_0".equals(tag)) {
          return new AppbarTitleTransparentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_title_transparent is invalid. Received: "));
      }
      case  LAYOUT_APPBARTV: {
        if ("layout/appbar_tv_0".equals(tag)) {
          return new AppbarTvBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_tv is invalid. Received: "));
      }
      case  LAYOUT_APPBARWEB: {
        if ("layout/appbar_web_0".equals(tag)) {
          return new AppbarWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for appbar_web is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGANALYSESTERMS: {
        if ("layout/bottom_dialog_analyses_terms_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_analyses_terms is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGBYE: {
        if ("layout/bottom_dialog_bye_0".equals(tag)) {
          return new CardOptionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_bye is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGCALENDAR: {
        if ("layout/bottom_dialog_calendar_0".equals(tag)) {
          return new BottomDialogCalendarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_calendar is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGCHANGETOKEN: {
        if ("layout/bottom_dialog_change_token_0".equals(tag)) {
          return new ListInputBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_change_token is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGCHIPLIST: {
        if ("layout/bottom_dialog_chip_list_0".equals(tag)) {
          return new FilterTagItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_chip_list is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGCHIPSELECT: {
        if ("layout/bottom_dialog_chip_select_0".equals(tag)) {
          return new FilterTagsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_chip_select is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGCOUNTRY: {
        if ("layout/bottom_dialog_country_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_country is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGDEEPLINK: {
        if ("layout/bottom_dialog_deeplink_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_deeplink is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGEVENTHOSPITALFILTER: {
        if ("layout/bottom_dialog_event_hospital_filter_0".equals(tag)) {
          return new FilterSheetBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_event_hospital_filter is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGEVENTREGIONFILTER: {
        if ("layout/bottom_dialog_event_region_filter_0".equals(tag)) {
          return new RegionFilterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_event_region_filter is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGFRAYPOINTINFO: {
        if ("layout/bottom_dialog_fray_point_info_0".equals(tag)) {
          return new BottomDialogFrayPointInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_fray_point_info is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGINFO: {
        if ("layout/bottom_dialog_info_0".equals(tag)) {
          return new InfoBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_info is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGJUSTIMG: {
        if ("layout/bottom_dialog_just_img_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_just_img is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGLIST: {
        if ("layout/bottom_dialog_list_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_list is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGLOGIN: {
        if ("layout/bottom_dialog_login_0".equals(tag)) {
          // The class is named in full because only ButtonBinding is imported, not
          // ButtonBindingImpl.
          return new app.ui.binding.ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_login is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGMAP: {
        if ("layout/bottom_dialog_map_0".equals(tag)) {
          return new StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_map is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGPROVIDERS: {
        if ("layout/bottom_dialog_providers_0".equals(tag)) {
          return new ButtonListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_providers is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGREVIEWFILTER: {
        if ("layout/bottom_dialog_review_filter_0".equals(tag)) {
          return new FilterTagSheetBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_review_filter is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGSALESPRODUCTOPTIONS: {
        if ("layout/bottom_dialog_sales_product_options_0".equals(tag)) {
          return new CardListButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_sales_product_options is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGSEARCHHOSPITAL: {
        if ("layout/bottom_dialog_search_hospital_0".equals(tag)) {
          return new BottomDialogSearchHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_search_hospital is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGSELECTBANK: {
        if ("layout/bottom_dialog_select_bank_0".equals(tag)) {
          return new BottomDialogSelectBankBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_select_bank is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGSHARE: {
        if ("layout/bottom_dialog_share_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_share is invalid. Received: "));
      }
      // ListBottomSheetItemBinding2 takes 0 here. item_map_marker in group 7 builds it with 1.
      case  LAYOUT_BOTTOMDIALOGTEST: {
        if ("layout/bottom_dialog_test_0".equals(tag)) {
          return new ListBottomSheetItemBinding2(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_test is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMDIALOGTEXT: {
        if ("layout/bottom_dialog_text_0".equals(tag)) {
          return new TextBottomSheetItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_dialog_text is invalid. Received: "));
      }
      // ListItemBinding is built with 0 here, 1 for bottom_sheet_info_my_point and 2 for
      // bottom_sheet_info_system_cash, all three in this method.
      case  LAYOUT_BOTTOMSHEETCOUPONCAUTION: {
        if ("layout/bottom_sheet_coupon_caution_0".equals(tag)) {
          return new ListItemBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_coupon_caution is invalid. Received: "));
      }
      // This is the second of the three ListItemBinding uses, with 1, between the coupon caution
      // sheet (0) and the system cash sheet (2).
      case  LAYOUT_BOTTOMSHEETINFOMYPOINT: {
        if ("layout/bottom_sheet_info_my_point_0".equals(tag)) {
          return new ListItemBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_info_my_point is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETINFOREVIEWPOINTDEFAULT: {
        if ("layout/bottom_sheet_info_review_point_default_0".equals(tag)) {
          return new ReviewInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_info_review_point_default is invalid. Received: "));
      }
      // CardItemBinding starts at 0 here. Its numbers climb through the later helpers up to 15 for
      // fragment_explore_theme, and reach 16 and 17 in group 7.
      case  LAYOUT_BOTTOMSHEETINFOREVIEWPOINTRECEIPT: {
        if ("layout/bottom_sheet_info_review_point_receipt_0".equals(tag)) {
          return new CardItemBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_info_review_point_receipt is invalid. Received: "));
      }
      // This is the third ListItemBinding construction in this method, with 2. The class does not
      // appear in any other group.
      case  LAYOUT_BOTTOMSHEETINFOSYSTEMCASH: {
        if ("layout/bottom_sheet_info_system_cash_0".equals(tag)) {
          return new ListItemBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_info_system_cash is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETINFOTREATMENTQUESTIONPOINTDEFAULT: {
        if ("layout/bottom_sheet_info_treatment_question_point_default_0".equals(tag)) {
          return new PointQuestionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_info_treatment_question_point_default is invalid. Received: "));
      }
      // LabelTextBinding takes 0 here. item_bottom_sheet_text in group 7 builds it with 1.
      case  LAYOUT_BOTTOMSHEETTITLETEXT: {
        if ("layout/bottom_sheet_title_text_0".equals(tag)) {
          return new LabelTextBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for bottom_sheet_title_text is invalid. Received: "));
      }
      case  LAYOUT_CARDANALYSESCOMMONBOTTOM: {
        if ("layout/card_analyses_common_bottom_0".equals(tag)) {
          return new ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_common_bottom is invalid. Received: "));
      }
      // This is the first ComponentLayoutBinding use, with 1. The next three cases for the
      // analyses recommend cards take 2, 3 and 4, skipping
      // card_analyses_recommend_treatment_event, which gets RecommendationsBinding.
      case  LAYOUT_CARDANALYSESDETAILRESULT: {
        if ("layout/card_analyses_detail_result_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_detail_result is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 2 here, following the detail result card's 1.
      case  LAYOUT_CARDANALYSESRECOMMENDHEADER: {
        if ("layout/card_analyses_recommend_header_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_header is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 3 for the treatment container card.
      case  LAYOUT_CARDANALYSESRECOMMENDTREATMENTCONTAINER: {
        if ("layout/card_analyses_recommend_treatment_container_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_treatment_container is invalid. Received: "));
      }
      // This is the one card in the analyses recommend run bound by a class of its own,
      // RecommendationsBinding, instead of ComponentLayoutBinding.
      case  LAYOUT_CARDANALYSESRECOMMENDTREATMENTEVENT: {
        if ("layout/card_analyses_recommend_treatment_event_0".equals(tag)) {
          return new RecommendationsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_treatment_event is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 4 here. The class does not come back until card_edit_photo
      // takes 5 in bindLayoutsIds51To100.
      case  LAYOUT_CARDANALYSESRECOMMENDTREATMENTFRAGMENT: {
        if ("layout/card_analyses_recommend_treatment_fragment_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_treatment_fragment is invalid. Received: "));
      }
      case  LAYOUT_CARDANALYSESRECOMMENDTREATMENTINFO: {
        if ("layout/card_analyses_recommend_treatment_info_0".equals(tag)) {
          return new CardAnalysesRecommendTreatmentInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_treatment_info is invalid. Received: "));
      }
      // CardItemBinding takes 1 for the treatment tags card, after the receipt sheet's 0 above.
      case  LAYOUT_CARDANALYSESRECOMMENDTREATMENTTAGS: {
        if ("layout/card_analyses_recommend_treatment_tags_0".equals(tag)) {
          return new CardItemBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_recommend_treatment_tags is invalid. Received: "));
      }
      // MultiLayoutBinding starts at 0 here. Its further numbers, 1 to 14, appear in later helpers
      // and in group 7.
      case  LAYOUT_CARDANALYSESRESULTBARCHART: {
        if ("layout/card_analyses_result_bar_chart_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_result_bar_chart is invalid. Received: "));
      }
    }
    // This is reached only for an id outside 1 to 50, which getDataBinder never passes here. It
    // matters only to a direct caller.
    return null;
  }

  /**
   * Handles ids 51 to 100 from case 1 of getDataBinder, with the same tag rules as
   * bindLayoutsIds1To50. Several cards here share ComponentLayoutBinding, ComponentDataBinding,
   * CardItemBinding, MultiLayoutBinding, ItemDataBinding and LoadMoreBinding, each told apart by
   * its integer.
   */
  public static ViewDataBinding bindLayoutsIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_CARDANALYSESRESULTBOTTOM: {
        if ("layout/card_analyses_result_bottom_0".equals(tag)) {
          return new AiDoctorBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_analyses_result_bottom is invalid. Received: "));
      }
      // ItemDataBinding starts at 0 here. card_home_menu_banner takes 1 later in this method, and
      // the numbers climb to 19 for cell_terms_check.
      case  LAYOUT_CARDBLOCK: {
        if ("layout/card_block_0".equals(tag)) {
          return new ItemDataBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_block is invalid. Received: "));
      }
      // ComponentDataBinding starts at 0 here. card_default_horizontal_view gets 1 and
      // card_empty_padding 2 in this same method.
      case  LAYOUT_CARDBOTTOMBANNER: {
        if ("layout/card_bottom_banner_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_bottom_banner is invalid. Received: "));
      }
      case  LAYOUT_CARDCOMMONTITLE: {
        if ("layout/card_common_title_0".equals(tag)) {
          return new TextTemplateCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_common_title is invalid. Received: "));
      }
      case  LAYOUT_CARDCURRENTANALYSES: {
        if ("layout/card_current_analyses_0".equals(tag)) {
          return new AnalysisCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_current_analyses is invalid. Received: "));
      }
      // CardItemBinding takes 2 for the container card, continuing from the treatment tags card's
      // 1 in the previous helper.
      case  LAYOUT_CARDCURRENTFRAYCONTAINER: {
        if ("layout/card_current_fray_container_0".equals(tag)) {
          return new CardItemBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_current_fray_container is invalid. Received: "));
      }
      // ComponentDataBinding takes 1 here, between the bottom banner's 0 and the empty padding
      // card's 2.
      case  LAYOUT_CARDDEFAULTHORIZONTALVIEW: {
        if ("layout/card_default_horizontal_view_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_default_horizontal_view is invalid. Received: "));
      }
      // MultiLayoutBinding takes 1. card_empty_login below takes 2.
      case  LAYOUT_CARDDETAILITEM: {
        if ("layout/card_detail_item_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_detail_item is invalid. Received: "));
      }
      // DotIndicatorBinding takes 0 for the black-background indicator and 1 for the white one in
      // the next case. The tag string is the only other difference between the two.
      case  LAYOUT_CARDDOTINDICATORBGBLACK: {
        if ("layout/card_dot_indicator_bg_black_0".equals(tag)) {
          return new DotIndicatorBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_dot_indicator_bg_black is invalid. Received: "));
      }
      // This is the white-background twin of the case above, with 1 passed to DotIndicatorBinding.
      case  LAYOUT_CARDDOTINDICATORBGWHITE: {
        if ("layout/card_dot_indicator_bg_white_0".equals(tag)) {
          return new DotIndicatorBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_dot_indicator_bg_white is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 5, the first of its numbers in this method. card_fray_search
      // takes 6 a few cases later.
      case  LAYOUT_CARDEDITPHOTO: {
        if ("layout/card_edit_photo_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_edit_photo is invalid. Received: "));
      }
      case  LAYOUT_CARDEMPTYANALYSES: {
        if ("layout/card_empty_analyses_0".equals(tag)) {
          return new DesignButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_empty_analyses is invalid. Received: "));
      }
      case  LAYOUT_CARDEMPTYCONTENT: {
        if ("layout/card_empty_content_0".equals(tag)) {
          return new EmptyContentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_empty_content is invalid. Received: "));
      }
      // MultiLayoutBinding takes 2 here, after card_detail_item's 1.
      case  LAYOUT_CARDEMPTYLOGIN: {
        if ("layout/card_empty_login_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_empty_login is invalid. Received: "));
      }
      // ComponentDataBinding takes 2, the third and last of its numbers in the 51 to 100 range
      // before card_interest_trouble's 3.
      case  LAYOUT_CARDEMPTYPADDING: {
        if ("layout/card_empty_padding_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_empty_padding is invalid. Received: "));
      }
      case  LAYOUT_CARDEXPLORELOCATIONCONTENT: {
        if ("layout/card_explore_location_content_0".equals(tag)) {
          return new LocationCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_explore_location_content is invalid. Received: "));
      }
      case  LAYOUT_CARDEXPLORERANKINGCONTENT: {
        if ("layout/card_explore_ranking_content_0".equals(tag)) {
          return new RankCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_explore_ranking_content is invalid. Received: "));
      }
      case  LAYOUT_CARDEXPLORERANKINGFILTER: {
        if ("layout/card_explore_ranking_filter_0".equals(tag)) {
          return new RankingFilterCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_explore_ranking_filter is invalid. Received: "));
      }
      case  LAYOUT_CARDEXPLORERANKINGTAG: {
        if ("layout/card_explore_ranking_tag_0".equals(tag)) {
          return new RankingTagBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_explore_ranking_tag is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 6. The next numbers, 7 to 10, follow in the home and maps
      // cards of this method.
      case  LAYOUT_CARDFRAYSEARCH: {
        if ("layout/card_fray_search_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 6);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_fray_search is invalid. Received: "));
      }
      case  LAYOUT_CARDFRAYSEARCHHEADER: {
        if ("layout/card_fray_search_header_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_fray_search_header is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMEBANNERTV: {
        if ("layout/card_home_banner_tv_0".equals(tag)) {
          return new SwipeBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_banner_tv is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMECONSULTATIONTREATMENTCONTAINER: {
        if ("layout/card_home_consultation_treatment_container_0".equals(tag)) {
          return new TemplatePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_consultation_treatment_container is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 7 for the consultation treatment event card.
      case  LAYOUT_CARDHOMECONSULTATIONTREATMENTEVENT: {
        if ("layout/card_home_consultation_treatment_event_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 7);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_consultation_treatment_event is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMECOUNSELLING: {
        if ("layout/card_home_counselling_0".equals(tag)) {
          return new CardTemplateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_counselling is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMEFOOTERFASTLANE: {
        if ("layout/card_home_footer_fastlane_0".equals(tag)) {
          return new ReceiptDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_footer_fastlane is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMEINTEREST: {
        if ("layout/card_home_interest_0".equals(tag)) {
          return new TicketSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_interest is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMEINTERESTTROUBLE: {
        if ("layout/card_home_interest_trouble_0".equals(tag)) {
          return new RecyclerSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_interest_trouble is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMELOCATION: {
        if ("layout/card_home_location_0".equals(tag)) {
          return new LoginRequiredBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_location is invalid. Received: "));
      }
      // ItemDataBinding takes 1 here, after card_block's 0 at the start of this method.
      case  LAYOUT_CARDHOMEMENUBANNER: {
        if ("layout/card_home_menu_banner_0".equals(tag)) {
          return new ItemDataBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_menu_banner is invalid. Received: "));
      }
      // The alias go_ticket_home_cell_card_place also arrives here. Both resources need the tag
      // layout/card_home_place_0, and both get CardHomePlaceBinding.
      case  LAYOUT_CARDHOMEPLACE: {
        if ("layout/card_home_place_0".equals(tag)) {
          return new CardHomePlaceBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_place is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 8 for the much-order events card. Its container, in the next
      // case, uses SnapPagerBindingImpl instead.
      case  LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTS: {
        if ("layout/card_home_recommend_much_order_events_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 8);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_recommend_much_order_events is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMERECOMMENDMUCHORDEREVENTSCONTAINER: {
        if ("layout/card_home_recommend_much_order_events_container_0".equals(tag)) {
          return new SnapPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_recommend_much_order_events_container is invalid. Received: "));
      }
      // Besides card_home_showcase_banner, the alias home_cell_banner reaches this case. Either
      // binds as ComponentLayoutBinding with 9 when the tag below matches.
      case  LAYOUT_CARDHOMESHOWCASEBANNER: {
        if ("layout/card_home_showcase_banner_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 9);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_showcase_banner is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMETROUBLETAG: {
        if ("layout/card_home_trouble_tag_0".equals(tag)) {
          return new TextTemplateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_trouble_tag is invalid. Received: "));
      }
      case  LAYOUT_CARDHOMETROUBLES: {
        if ("layout/card_home_troubles_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_troubles is invalid. Received: "));
      }
      // MultiLayoutBinding takes 3 here and 4 in the carousel case that follows.
      case  LAYOUT_CARDHOMEYEOSHINTV: {
        if ("layout/card_home_yeoshin_tv_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_yeoshin_tv is invalid. Received: "));
      }
      // This is the carousel variant of the card above, with 4 for MultiLayoutBinding.
      case  LAYOUT_CARDHOMEYEOSHINTVCAROUSEL: {
        if ("layout/card_home_yeoshin_tv_carousel_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_home_yeoshin_tv_carousel is invalid. Received: "));
      }
      case  LAYOUT_CARDHORIZONTALXLEVENTCAROUSEL: {
        if ("layout/card_horizontal_xl_event_carousel_0".equals(tag)) {
          return new ListPanelBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_horizontal_xl_event_carousel is invalid. Received: "));
      }
      case  LAYOUT_CARDHOSPITALCOUPONEVENTS: {
        if ("layout/card_hospital_coupon_events_0".equals(tag)) {
          return new TicketCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_hospital_coupon_events is invalid. Received: "));
      }
      case  LAYOUT_CARDHOSPITALFOCUS: {
        if ("layout/card_hospital_focus_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_hospital_focus is invalid. Received: "));
      }
      // Both card_hospital_general and item_hospital_shop_card come here. HospitalCardBinding is
      // built only when the root tag is layout/card_hospital_general_0.
      case  LAYOUT_CARDHOSPITALGENERAL: {
        if ("layout/card_hospital_general_0".equals(tag)) {
          return new HospitalCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_hospital_general is invalid. Received: "));
      }
      case  LAYOUT_CARDHOSPITALPREMIUM: {
        if ("layout/card_hospital_premium_0".equals(tag)) {
          return new CardHospitalPremiumBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_hospital_premium is invalid. Received: "));
      }
      case  LAYOUT_CARDHOSPITALPREMIUMINFRAY: {
        if ("layout/card_hospital_premium_in_fray_0".equals(tag)) {
          return new HospitalCardAltBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_hospital_premium_in_fray is invalid. Received: "));
      }
      // ComponentDataBinding takes 3. The class next appears with 4 and 5 for the coupon cards of
      // bindLayoutsIds101To150.
      case  LAYOUT_CARDINTERESTTROUBLE: {
        if ("layout/card_interest_trouble_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_interest_trouble is invalid. Received: "));
      }
      // LoadMoreBinding starts at 0 here. cell_developer_menu_divider takes 1,
      // cell_skin_log_list_null 2 and fragment_identify_with_iamport 3.
      case  LAYOUT_CARDLOADINGEMPTY: {
        if ("layout/card_loading_empty_0".equals(tag)) {
          return new LoadMoreBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_loading_empty is invalid. Received: "));
      }
      case  LAYOUT_CARDMAKERESERVATIONSTEP1: {
        if ("layout/card_make_reservation_step1_0".equals(tag)) {
          return new ReservationCalendarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_make_reservation_step1 is invalid. Received: "));
      }
      case  LAYOUT_CARDMAKERESERVATIONSTEP2: {
        if ("layout/card_make_reservation_step2_0".equals(tag)) {
          return new CardMakeReservationStep2Binding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_make_reservation_step2 is invalid. Received: "));
      }
      case  LAYOUT_CARDMAPSHOSPITALWITHEVENTS: {
        if ("layout/card_maps_hospital_with_events_0".equals(tag)) {
          return new HospitalItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_maps_hospital_with_events is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 10, the last of its numbers in this method. card_my_banner
      // continues with 11.
      case  LAYOUT_CARDMAPSRECOMMENDSBYLOCATION: {
        if ("layout/card_maps_recommends_by_location_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 10);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_maps_recommends_by_location is invalid. Received: "));
      }
    }
    // This null return is reached only by a direct call with an id outside 51 to 100.
    return null;
  }

  /**
   * Handles ids 101 to 150 from case 2 of getDataBinder. Here ReservationTicketBinding, from the
   * bindings package, serves three ticket cards under 0, 1 and 2, alongside the shared classes
   * seen in the earlier helpers.
   */
  public static ViewDataBinding bindLayoutsIds101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // ComponentLayoutBinding takes 11 here, continuing from card_maps_recommends_by_location's
      // 10.
      case  LAYOUT_CARDMYBANNER: {
        if ("layout/card_my_banner_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 11);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_banner is invalid. Received: "));
      }
      case  LAYOUT_CARDMYBENEFITBANNER: {
        if ("layout/card_my_benefit_banner_0".equals(tag)) {
          return new CardMyBenefitBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_benefit_banner is invalid. Received: "));
      }
      // ComponentDataBinding takes 4 for the available coupon card and 5 for the unavailable one
      // in the next case.
      case  LAYOUT_CARDMYCOUPONAVAILABLE: {
        if ("layout/card_my_coupon_available_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_coupon_available is invalid. Received: "));
      }
      // This is the unavailable coupon card, with 5 where its available twin above has 4.
      case  LAYOUT_CARDMYCOUPONUNAVAILABLE: {
        if ("layout/card_my_coupon_unavailable_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_coupon_unavailable is invalid. Received: "));
      }
      case  LAYOUT_CARDMYINFOHEADER: {
        if ("layout/card_my_info_header_0".equals(tag)) {
          return new MyPageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_info_header is invalid. Received: "));
      }
      case  LAYOUT_CARDMYINFOHEADERNOLOGIN: {
        if ("layout/card_my_info_header_no_login_0".equals(tag)) {
          return new HyperLinkCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_info_header_no_login is invalid. Received: "));
      }
      // ComponentDataBinding takes 6 for the invite banner.
      case  LAYOUT_CARDMYINVITEBANNER: {
        if ("layout/card_my_invite_banner_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 6);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_invite_banner is invalid. Received: "));
      }
      // MultiLayoutBinding takes 5 here, continuing from the home carousel card's 4.
      case  LAYOUT_CARDMYNOTIFICATION: {
        if ("layout/card_my_notification_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_notification is invalid. Received: "));
      }
      case  LAYOUT_CARDMYPOINT: {
        if ("layout/card_my_point_0".equals(tag)) {
          return new PointItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_point is invalid. Received: "));
      }
      case  LAYOUT_CARDMYPOINTHEADER: {
        if ("layout/card_my_point_header_0".equals(tag)) {
          return new PriceButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_point_header is invalid. Received: "));
      }
      case  LAYOUT_CARDMYQUESTION: {
        if ("layout/card_my_question_0".equals(tag)) {
          return new QuestionReplyBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_question is invalid. Received: "));
      }
      case  LAYOUT_CARDMYREPLY: {
        if ("layout/card_my_reply_0".equals(tag)) {
          return new ReplyItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_reply is invalid. Received: "));
      }
      case  LAYOUT_CARDMYREVIEW: {
        if ("layout/card_my_review_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_review is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 12 for the my title card.
      case  LAYOUT_CARDMYTITLE: {
        if ("layout/card_my_title_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 12);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_my_title is invalid. Received: "));
      }
      case  LAYOUT_CARDOPERATINGTIME: {
        if ("layout/card_operating_time_0".equals(tag)) {
          return new CardOperatingTimeBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_operating_time is invalid. Received: "));
      }
      // CardItemBinding takes 3. card_reservation_header gets 4 and card_review_banner 5 later in
      // this method.
      case  LAYOUT_CARDOPTIONCATEGORY: {
        if ("layout/card_option_category_0".equals(tag)) {
          return new CardItemBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_option_category is invalid. Received: "));
      }
      // ItemDataBinding takes 2 for the option contents card.
      case  LAYOUT_CARDOPTIONCONTENTS: {
        if ("layout/card_option_contents_0".equals(tag)) {
          return new ItemDataBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_option_contents is invalid. Received: "));
      }
      // ItemBindingImpl starts at 0 here. cell_bye_check takes 1, cell_country 2, cell_my_content
      // 3, cell_skin_condition_bar 4 and cell_system_cash 5.
      case  LAYOUT_CARDOPTIONSELECTOR: {
        if ("layout/card_option_selector_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_option_selector is invalid. Received: "));
      }
      case  LAYOUT_CARDPHONERESERVATIONHEADER: {
        if ("layout/card_phone_reservation_header_0".equals(tag)) {
          return new HospitalDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_phone_reservation_header is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 13 for the photo view card and 14 for the promotion reply
      // card that follows.
      case  LAYOUT_CARDPHOTOVIEW: {
        if ("layout/card_photoview_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 13);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_photoview is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 14 here, one above card_photoview.
      case  LAYOUT_CARDPROMOTIONREPLY: {
        if ("layout/card_promotion_reply_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 14);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_promotion_reply is invalid. Received: "));
      }
      case  LAYOUT_CARDRECENT: {
        if ("layout/card_recent_0".equals(tag)) {
          return new CardRecentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_recent is invalid. Received: "));
      }
      // ItemDataBinding takes 3 for the report content card.
      case  LAYOUT_CARDREPORTCONTENT: {
        if ("layout/card_report_content_0".equals(tag)) {
          return new ItemDataBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_report_content is invalid. Received: "));
      }
      // The alias item_reservation_by_hospital_content_card lands here as well. Only the tag
      // layout/card_reservation_by_hospital_content_0 yields ReservationCardBinding.
      case  LAYOUT_CARDRESERVATIONBYHOSPITALCONTENT: {
        if ("layout/card_reservation_by_hospital_content_0".equals(tag)) {
          return new ReservationCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_by_hospital_content is invalid. Received: "));
      }
      case  LAYOUT_CARDRESERVATIONCONTENT: {
        if ("layout/card_reservation_content_0".equals(tag)) {
          return new ReservationContentCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_content is invalid. Received: "));
      }
      // CardItemBinding takes 4 for the reservation header.
      case  LAYOUT_CARDRESERVATIONHEADER: {
        if ("layout/card_reservation_header_0".equals(tag)) {
          return new CardItemBinding(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_header is invalid. Received: "));
      }
      case  LAYOUT_CARDRESERVATIONHOSPITAL: {
        if ("layout/card_reservation_hospital_0".equals(tag)) {
          return new ReservationHospitalCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_hospital is invalid. Received: "));
      }
      // ItemDataBinding takes 4 for the reservation request card.
      case  LAYOUT_CARDRESERVATIONREQUEST: {
        if ("layout/card_reservation_request_0".equals(tag)) {
          return new ItemDataBinding(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_request is invalid. Received: "));
      }
      // ReservationTicketBinding, from the bindings package, takes 0 here. card_ticket_content and
      // card_ticket_hospital_content build it with 1 and 2.
      case  LAYOUT_CARDRESERVATIONTICKETCONTENT: {
        if ("layout/card_reservation_ticket_content_0".equals(tag)) {
          return new ReservationTicketBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_reservation_ticket_content is invalid. Received: "));
      }
      // CardItemBinding takes 5 for the review banner.
      case  LAYOUT_CARDREVIEWBANNER: {
        if ("layout/card_review_banner_0".equals(tag)) {
          return new CardItemBinding(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_review_banner is invalid. Received: "));
      }
      case  LAYOUT_CARDREVIEWCONTENT: {
        if ("layout/card_review_content_0".equals(tag)) {
          return new ReviewContentCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_review_content is invalid. Received: "));
      }
      // ComponentDataBinding takes 7 for the review evaluation card and 8 for the review
      // horizontal view in the next case.
      case  LAYOUT_CARDREVIEWEVALUATION: {
        if ("layout/card_review_evaluation_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 7);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_review_evaluation is invalid. Received: "));
      }
      // ComponentDataBinding takes 8 here.
      case  LAYOUT_CARDREVIEWHORIZONTALVIEW: {
        if ("layout/card_review_horizontal_view_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 8);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_review_horizontal_view is invalid. Received: "));
      }
      case  LAYOUT_CARDSEARCHAUTOCOMPLETEKEYWORD: {
        if ("layout/card_search_autocomplete_keyword_0".equals(tag)) {
          return new SearchKeywordCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_search_autocomplete_keyword is invalid. Received: "));
      }
      // CardItemBinding takes 6 for the search header.
      case  LAYOUT_CARDSEARCHHEADER: {
        if ("layout/card_search_header_0".equals(tag)) {
          return new CardItemBinding(component, view, 6);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_search_header is invalid. Received: "));
      }
      case  LAYOUT_CARDSEARCHRECENTKEYWORD: {
        if ("layout/card_search_recent_keyword_0".equals(tag)) {
          return new RecentKeywordCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_search_recent_keyword is invalid. Received: "));
      }
      // ItemDataBinding takes 5 for the recommended keyword card.
      case  LAYOUT_CARDSEARCHRECOMMENDKEYWORD: {
        if ("layout/card_search_recommend_keyword_0".equals(tag)) {
          return new ItemDataBinding(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_search_recommend_keyword is invalid. Received: "));
      }
      // ListItemDataBinding starts at 0 here. cell_analyses_recommend, cell_current_fray and
      // cell_my_coupon take 1, 2 and 3.
      case  LAYOUT_CARDSETTING: {
        if ("layout/card_setting_0".equals(tag)) {
          return new ListItemDataBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_setting is invalid. Received: "));
      }
      case  LAYOUT_CARDSKINLOGMAINHEADER: {
        if ("layout/card_skin_log_main_header_0".equals(tag)) {
          return new WeatherCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_skin_log_main_header is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 15 for the space card.
      case  LAYOUT_CARDSPACE: {
        if ("layout/card_space_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 15);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_space is invalid. Received: "));
      }
      case  LAYOUT_CARDSWIPEBANNERVIEW: {
        if ("layout/card_swipe_banner_view_0".equals(tag)) {
          return new CardSwipeBannerViewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_swipe_banner_view is invalid. Received: "));
      }
      case  LAYOUT_CARDTHEMECONTENT: {
        if ("layout/card_theme_content_0".equals(tag)) {
          return new ThemeCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_theme_content is invalid. Received: "));
      }
      // ReservationTicketBinding takes 1 here, following card_reservation_ticket_content's 0.
      case  LAYOUT_CARDTICKETCONTENT: {
        if ("layout/card_ticket_content_0".equals(tag)) {
          return new ReservationTicketBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_ticket_content is invalid. Received: "));
      }
      // ReservationTicketBinding takes 2, the last of its three uses.
      case  LAYOUT_CARDTICKETHOSPITALCONTENT: {
        if ("layout/card_ticket_hospital_content_0".equals(tag)) {
          return new ReservationTicketBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_ticket_hospital_content is invalid. Received: "));
      }
      // ComponentDataBinding takes 9 for the timeline date card.
      case  LAYOUT_CARDTIMELINEFACEANALYSESDATE: {
        if ("layout/card_timeline_faceanalyses_date_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 9);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_timeline_faceanalyses_date is invalid. Received: "));
      }
      case  LAYOUT_CARDTIMELINEFACEANALYSESITEM: {
        if ("layout/card_timeline_faceanalyses_item_0".equals(tag)) {
          return new BrisaVelTimelineBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_timeline_faceanalyses_item is invalid. Received: "));
      }
      // ListBottomSheetItemBinding, with no 2 in its name, takes no integer. It is a different
      // class from ListBottomSheetItemBinding2 used for bottom_dialog_test and item_map_marker.
      case  LAYOUT_CARDTIMELINEFACEANALYSESSORT: {
        if ("layout/card_timeline_faceanalyses_sort_0".equals(tag)) {
          return new ListBottomSheetItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_timeline_faceanalyses_sort is invalid. Received: "));
      }
      case  LAYOUT_CARDTVCONTENT: {
        if ("layout/card_tv_content_0".equals(tag)) {
          return new TvContentCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_tv_content is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 16 for the reply card. cell_analyses_result_radar_chart
      // continues with 17.
      case  LAYOUT_CARDTVREPLY: {
        if ("layout/card_tv_reply_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 16);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_tv_reply is invalid. Received: "));
      }
      case  LAYOUT_CARDWRITABLEREVIEW: {
        if ("layout/card_writable_review_0".equals(tag)) {
          return new ReceiptListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for card_writable_review is invalid. Received: "));
      }
    }
    // This null return is reached only by a direct call with an id outside 101 to 150.
    return null;
  }

  /**
   * Handles ids 151 to 200 from case 3 of getDataBinder. Most cases here are list cells, and many
   * share ItemDataBinding, ComponentDataBinding, CardItemBinding, MultiLayoutBinding and
   * ItemBindingImpl under distinct integers.
   */
  public static ViewDataBinding bindLayoutsIds151To200(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // ListItemDataBinding takes 1 for this cell, after card_setting's 0.
      case  LAYOUT_CELLANALYSESRECOMMEND: {
        if ("layout/cell_analyses_recommend_0".equals(tag)) {
          return new ListItemDataBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_analyses_recommend is invalid. Received: "));
      }
      case  LAYOUT_CELLANALYSESRESULTHEADER: {
        if ("layout/cell_analyses_result_header_0".equals(tag)) {
          return new ImageTemplateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_analyses_result_header is invalid. Received: "));
      }
      case  LAYOUT_CELLANALYSESRESULTOPINION: {
        if ("layout/cell_analyses_result_opinion_0".equals(tag)) {
          return new AiDoctorItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_analyses_result_opinion is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 17 for the radar chart cell.
      case  LAYOUT_CELLANALYSESRESULTRADARCHART: {
        if ("layout/cell_analyses_result_radar_chart_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 17);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_analyses_result_radar_chart is invalid. Received: "));
      }
      case  LAYOUT_CELLATTACHIMAGE: {
        if ("layout/cell_attach_image_0".equals(tag)) {
          return new TemplateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_attach_image is invalid. Received: "));
      }
      // MultiLayoutBinding takes 6 for the bank cell.
      case  LAYOUT_CELLBANK: {
        if ("layout/cell_bank_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 6);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_bank is invalid. Received: "));
      }
      case  LAYOUT_CELLBANNERITEM: {
        if ("layout/cell_banner_item_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_banner_item is invalid. Received: "));
      }
      case  LAYOUT_CELLBANNERSEARCHRANKINGITEM: {
        if ("layout/cell_banner_search_ranking_item_0".equals(tag)) {
          return new RankingKeywordBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_banner_search_ranking_item is invalid. Received: "));
      }
      // ComponentDataBinding takes 10 for the benefit banner cell.
      case  LAYOUT_CELLBENEFITBANNER: {
        if ("layout/cell_benefit_banner_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 10);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_benefit_banner is invalid. Received: "));
      }
      // ItemBindingImpl takes 1 here, after card_option_selector's 0.
      case  LAYOUT_CELLBYECHECK: {
        if ("layout/cell_bye_check_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_bye_check is invalid. Received: "));
      }
      case  LAYOUT_CELLBYEINFO: {
        if ("layout/cell_bye_info_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_bye_info is invalid. Received: "));
      }
      // ItemDataBinding takes 6 for the change token cell.
      case  LAYOUT_CELLCHANGETOKEN: {
        if ("layout/cell_change_token_0".equals(tag)) {
          return new ItemDataBinding(component, view, 6);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_change_token is invalid. Received: "));
      }
      // CardItemBinding takes 7 for the chip tab and 8 for the common tab two cases later.
      case  LAYOUT_CELLCHIPTAB: {
        if ("layout/cell_chip_tab_0".equals(tag)) {
          return new CardItemBinding(component, view, 7);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_chip_tab is invalid. Received: "));
      }
      // ComponentDataBinding takes 11 for the icon tag cell.
      case  LAYOUT_CELLCOMMONICONTAG: {
        if ("layout/cell_common_icon_tag_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 11);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_common_icon_tag is invalid. Received: "));
      }
      // CardItemBinding takes 8 here.
      case  LAYOUT_CELLCOMMONTAB: {
        if ("layout/cell_common_tab_0".equals(tag)) {
          return new CardItemBinding(component, view, 8);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_common_tab is invalid. Received: "));
      }
      // ItemDataBinding takes 7 for the text tag cell.
      case  LAYOUT_CELLCOMMONTEXTTAG: {
        if ("layout/cell_common_text_tag_0".equals(tag)) {
          return new ItemDataBinding(component, view, 7);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_common_text_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLCONSULTATIONREVIEW: {
        if ("layout/cell_consultation_review_0".equals(tag)) {
          return new ConsultationInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_consultation_review is invalid. Received: "));
      }
      // ItemBindingImpl takes 2 for the country cell. It is a separate class from
      // SpinnerCountryBinding in the bindings package, used for cell_spinner_country.
      case  LAYOUT_CELLCOUNTRY: {
        if ("layout/cell_country_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_country is invalid. Received: "));
      }
      // ComponentDataBinding takes 12 for the coupon caution cell.
      case  LAYOUT_CELLCOUPONCAUTION: {
        if ("layout/cell_coupon_caution_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 12);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_coupon_caution is invalid. Received: "));
      }
      // ListItemDataBinding takes 2 here.
      case  LAYOUT_CELLCURRENTFRAY: {
        if ("layout/cell_current_fray_0".equals(tag)) {
          return new ListItemDataBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_current_fray is invalid. Received: "));
      }
      // MultiLayoutBinding takes 7 for the developer menu cell and 8 for the switch menu cell
      // below.
      case  LAYOUT_CELLDEVELOPERMENU: {
        if ("layout/cell_developer_menu_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 7);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_developer_menu is invalid. Received: "));
      }
      // LoadMoreBinding takes 1 for the divider cell.
      case  LAYOUT_CELLDEVELOPERMENUDIVIDER: {
        if ("layout/cell_developer_menu_divider_0".equals(tag)) {
          return new LoadMoreBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_developer_menu_divider is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 18 for the developer menu header.
      case  LAYOUT_CELLDEVELOPERMENUHEADER: {
        if ("layout/cell_developer_menu_header_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 18);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_developer_menu_header is invalid. Received: "));
      }
      // MultiLayoutBinding takes 8 for the switch menu.
      case  LAYOUT_CELLDEVELOPERSWITCHMENU: {
        if ("layout/cell_developer_switch_menu_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 8);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_developer_switch_menu is invalid. Received: "));
      }
      // EventItemBinding is a different class from EventItemBindingImpl, which
      // cell_event_l_vertical builds a few cases below.
      case  LAYOUT_CELLDYNAMICHORIZONTALEVENT: {
        if ("layout/cell_dynamic_horizontal_event_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_dynamic_horizontal_event is invalid. Received: "));
      }
      // ItemDataBinding takes 8 for the edit tool item.
      case  LAYOUT_CELLEDITTOOLITEM: {
        if ("layout/cell_edit_tool_item_0".equals(tag)) {
          return new ItemDataBinding(component, view, 8);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_edit_tool_item is invalid. Received: "));
      }
      // ReviewTagBinding takes 0 here. cell_review_tag builds it with 1 in the next helper.
      case  LAYOUT_CELLEVALUATIONTAG: {
        if ("layout/cell_evaluation_tag_0".equals(tag)) {
          return new ReviewTagBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_evaluation_tag is invalid. Received: "));
      }
      // EventItemBindingImpl binds the large vertical event cell. The version for consultations
      // uses EventItemAltBindingImpl in the next case.
      case  LAYOUT_CELLEVENTLVERTICAL: {
        if ("layout/cell_event_l_vertical_0".equals(tag)) {
          return new EventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_l_vertical is invalid. Received: "));
      }
      case  LAYOUT_CELLEVENTLVERTICALINCONSULTATION: {
        if ("layout/cell_event_l_vertical_in_consultation_0".equals(tag)) {
          return new EventItemAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_l_vertical_in_consultation is invalid. Received: "));
      }
      case  LAYOUT_CELLEVENTMVERTICAL: {
        if ("layout/cell_event_m_vertical_0".equals(tag)) {
          return new EventScrapBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_m_vertical is invalid. Received: "));
      }
      case  LAYOUT_CELLEVENTMVERTICALWITHBORDER: {
        if ("layout/cell_event_m_vertical_with_border_0".equals(tag)) {
          return new EventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_m_vertical_with_border is invalid. Received: "));
      }
      // ComponentDataBinding takes 13 for the price cell.
      case  LAYOUT_CELLEVENTPRICE: {
        if ("layout/cell_event_price_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 13);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_price is invalid. Received: "));
      }
      case  LAYOUT_CELLEVENTXLHORIZONTAL: {
        if ("layout/cell_event_xl_horizontal_0".equals(tag)) {
          return new CellEventXlHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_xl_horizontal is invalid. Received: "));
      }
      case  LAYOUT_CELLEVENTXXLHORIZONTAL: {
        if ("layout/cell_event_xxl_horizontal_0".equals(tag)) {
          return new CellEventXxlHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_event_xxl_horizontal is invalid. Received: "));
      }
      // ItemDataBinding takes 9 for the ranking category cell.
      case  LAYOUT_CELLEXPLORERANKINGCATEGORY: {
        if ("layout/cell_explore_ranking_category_0".equals(tag)) {
          return new ItemDataBinding(component, view, 9);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_explore_ranking_category is invalid. Received: "));
      }
      // CardItemBinding takes 9 here, 10 for the property tag cell and 11 for the filter tag cell
      // further on.
      case  LAYOUT_CELLFILTERCODE: {
        if ("layout/cell_filter_code_0".equals(tag)) {
          return new CardItemBinding(component, view, 9);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_code is invalid. Received: "));
      }
      case  LAYOUT_CELLFILTEREVENTSEARCH: {
        if ("layout/cell_filter_event_search_0".equals(tag)) {
          return new SearchEventFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_event_search is invalid. Received: "));
      }
      // CardItemBinding takes 10.
      case  LAYOUT_CELLFILTERPROPERTYTAG: {
        if ("layout/cell_filter_property_tag_0".equals(tag)) {
          return new CardItemBinding(component, view, 10);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_property_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLFILTERREVIEW: {
        if ("layout/cell_filter_review_0".equals(tag)) {
          return new ReviewHeaderFilterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_review is invalid. Received: "));
      }
      case  LAYOUT_CELLFILTERREVIEWSEARCH: {
        if ("layout/cell_filter_review_search_0".equals(tag)) {
          return new SearchReviewFilterBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_review_search is invalid. Received: "));
      }
      // CardItemBinding takes 11.
      case  LAYOUT_CELLFILTERTAG: {
        if ("layout/cell_filter_tag_0".equals(tag)) {
          return new CardItemBinding(component, view, 11);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLFILTERTVS: {
        if ("layout/cell_filter_tvs_0".equals(tag)) {
          return new TvsFilterCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_filter_tvs is invalid. Received: "));
      }
      // ItemDataBinding takes 10, 11 and 12 for the big, medium and small color cells, in that
      // order.
      case  LAYOUT_CELLFOUNDATIONCOLORBIG: {
        if ("layout/cell_foundation_color_big_0".equals(tag)) {
          return new ItemDataBinding(component, view, 10);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_foundation_color_big is invalid. Received: "));
      }
      // ItemDataBinding takes 11 for the medium color cell.
      case  LAYOUT_CELLFOUNDATIONCOLORMEDIUM: {
        if ("layout/cell_foundation_color_medium_0".equals(tag)) {
          return new ItemDataBinding(component, view, 11);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_foundation_color_medium is invalid. Received: "));
      }
      // ItemDataBinding takes 12 for the small color cell.
      case  LAYOUT_CELLFOUNDATIONCOLORSMALL: {
        if ("layout/cell_foundation_color_small_0".equals(tag)) {
          return new ItemDataBinding(component, view, 12);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_foundation_color_small is invalid. Received: "));
      }
      // ComponentDataBinding takes 14 for the icon cell.
      case  LAYOUT_CELLFOUNDATIONICON: {
        if ("layout/cell_foundation_icon_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 14);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_foundation_icon is invalid. Received: "));
      }
      case  LAYOUT_CELLHOMEBESTREVIEW: {
        if ("layout/cell_home_best_review_0".equals(tag)) {
          return new CellHomeBestReviewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_home_best_review is invalid. Received: "));
      }
      case  LAYOUT_CELLHOMEBESTREVIEWBLUR: {
        if ("layout/cell_home_best_review_blur_0".equals(tag)) {
          return new ReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_home_best_review_blur is invalid. Received: "));
      }
      case  LAYOUT_CELLHOMECOUNSELLING: {
        if ("layout/cell_home_counselling_0".equals(tag)) {
          return new CounsellingCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_home_counselling is invalid. Received: "));
      }
      // CardItemBinding takes 12 for the home location cell.
      case  LAYOUT_CELLHOMELOCATION: {
        if ("layout/cell_home_location_0".equals(tag)) {
          return new CardItemBinding(component, view, 12);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_home_location is invalid. Received: "));
      }
    }
    // This null return is reached only by a direct call with an id outside 151 to 200.
    return null;
  }

  /**
   * Handles ids 201 to 250 from case 4 of getDataBinder. Two alias-backed ids, 213 and 237 to 238,
   * live here, as do the bindings package classes TermsCellBinding and SpinnerCountryBinding.
   */
  public static ViewDataBinding bindLayoutsIds201To250(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // ItemDataBinding takes 13 for the home video cell.
      case  LAYOUT_CELLHOMETV: {
        if ("layout/cell_home_tv_0".equals(tag)) {
          return new ItemDataBinding(component, view, 13);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_home_tv is invalid. Received: "));
      }
      case  LAYOUT_CELLHOSPITALFIRST: {
        if ("layout/cell_hospital_first_0".equals(tag)) {
          return new LocationEventHospitalCellBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_hospital_first is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 19 for the image web view cell.
      case  LAYOUT_CELLIMAGEWEBVIEW: {
        if ("layout/cell_image_web_view_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 19);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_image_web_view is invalid. Received: "));
      }
      // ComponentDataBinding takes 15 for the resource-based description cell and 16 for the
      // string-based one that follows.
      case  LAYOUT_CELLINFODESCRIPTIONRESOURCEWITHDOT: {
        if ("layout/cell_info_description_resource_with_dot_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 15);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_info_description_resource_with_dot is invalid. Received: "));
      }
      // ComponentDataBinding takes 16 here.
      case  LAYOUT_CELLINFODESCRIPTIONSTRINGWITHDOT: {
        if ("layout/cell_info_description_string_with_dot_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 16);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_info_description_string_with_dot is invalid. Received: "));
      }
      // ItemBindingImpl takes 3 for the my content cell.
      case  LAYOUT_CELLMYCONTENT: {
        if ("layout/cell_my_content_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_my_content is invalid. Received: "));
      }
      // ListItemDataBinding takes 3 for the coupon cell, the highest of its four numbers.
      case  LAYOUT_CELLMYCOUPON: {
        if ("layout/cell_my_coupon_0".equals(tag)) {
          return new ListItemDataBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_my_coupon is invalid. Received: "));
      }
      // ItemDataBinding takes 14 for the social toggle cell.
      case  LAYOUT_CELLMYINFOSNSTOGGLE: {
        if ("layout/cell_my_info_sns_toggle_0".equals(tag)) {
          return new ItemDataBinding(component, view, 14);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_my_info_sns_toggle is invalid. Received: "));
      }
      case  LAYOUT_CELLMYREVIEW: {
        if ("layout/cell_my_review_0".equals(tag)) {
          return new CellMyReviewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_my_review is invalid. Received: "));
      }
      // MultiLayoutBinding takes 9 for the password cell.
      case  LAYOUT_CELLPASSWORD: {
        if ("layout/cell_password_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 9);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_password is invalid. Received: "));
      }
      case  LAYOUT_CELLPROVIDERPRIMARY: {
        if ("layout/cell_provider_primary_0".equals(tag)) {
          return new CellProviderPrimaryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_provider_primary is invalid. Received: "));
      }
      case  LAYOUT_CELLPROVIDERSECONDARY: {
        if ("layout/cell_provider_secondary_0".equals(tag)) {
          return new CellProviderSecondaryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_provider_secondary is invalid. Received: "));
      }
      // The alias item_title also reaches this case. Both resources need the tag
      // layout/cell_review_category_0 to get MultiLayoutBinding with 10.
      case  LAYOUT_CELLREVIEWCATEGORY: {
        if ("layout/cell_review_category_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 10);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_category is invalid. Received: "));
      }
      // ItemDataBinding takes 15 for the evaluation tag cell.
      case  LAYOUT_CELLREVIEWEVALUATIONTAG: {
        if ("layout/cell_review_evaluation_tag_0".equals(tag)) {
          return new ItemDataBinding(component, view, 15);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_evaluation_tag is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 20 for the event title cell.
      case  LAYOUT_CELLREVIEWEVENTTITLE: {
        if ("layout/cell_review_event_title_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 20);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_event_title is invalid. Received: "));
      }
      // ComponentDataBinding takes 17 for the keyword cell.
      case  LAYOUT_CELLREVIEWKEYWORD: {
        if ("layout/cell_review_keyword_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 17);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_keyword is invalid. Received: "));
      }
      // ReviewTagBinding takes 1 here, pairing with cell_evaluation_tag's 0.
      case  LAYOUT_CELLREVIEWTAG: {
        if ("layout/cell_review_tag_0".equals(tag)) {
          return new ReviewTagBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLREVIEWTREATMENTEVENT: {
        if ("layout/cell_review_treatment_event_0".equals(tag)) {
          return new CellReviewTreatmentEventBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_treatment_event is invalid. Received: "));
      }
      // ItemDataBinding takes 16 for the modify actions cell.
      case  LAYOUT_CELLREVIEWTREATMENTMODIFYACTIONS: {
        if ("layout/cell_review_treatment_modify_actions_0".equals(tag)) {
          return new ItemDataBinding(component, view, 16);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_treatment_modify_actions is invalid. Received: "));
      }
      case  LAYOUT_CELLREVIEWTREATMENTREPORT: {
        if ("layout/cell_review_treatment_report_0".equals(tag)) {
          return new CellReviewTreatmentReportBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_treatment_report is invalid. Received: "));
      }
      // CardItemBinding takes 13 for the treatment status cell.
      case  LAYOUT_CELLREVIEWTREATMENTSTATUS: {
        if ("layout/cell_review_treatment_status_0".equals(tag)) {
          return new CardItemBinding(component, view, 13);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_treatment_status is invalid. Received: "));
      }
      case  LAYOUT_CELLREVIEWUSERBLURREDIMAGE: {
        if ("layout/cell_review_user_blurred_image_0".equals(tag)) {
          return new ReviewUserImageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_user_blurred_image is invalid. Received: "));
      }
      // ItemDataBinding takes 17 for the user image cell. The blurred variant above uses
      // ReviewUserImageBinding instead.
      case  LAYOUT_CELLREVIEWUSERIMAGE: {
        if ("layout/cell_review_user_image_0".equals(tag)) {
          return new ItemDataBinding(component, view, 17);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_review_user_image is invalid. Received: "));
      }
      // ItemBindingImpl takes 4 for the skin condition bar.
      case  LAYOUT_CELLSKINCONDITIONBAR: {
        if ("layout/cell_skin_condition_bar_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 4);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_condition_bar is invalid. Received: "));
      }
      // MultiLayoutBinding takes 11 for the card banner cell and 12 for the image carousel cell
      // below.
      case  LAYOUT_CELLSKINLOGCARDBANNER: {
        if ("layout/cell_skin_log_card_banner_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 11);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_card_banner is invalid. Received: "));
      }
      case  LAYOUT_CELLSKINLOGFILTER: {
        if ("layout/cell_skin_log_filter_0".equals(tag)) {
          return new BottomSheetItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_filter is invalid. Received: "));
      }
      // ItemDataBinding takes 18 for the grid image item.
      case  LAYOUT_CELLSKINLOGGRIDIMAGEITEM: {
        if ("layout/cell_skin_log_grid_image_item_0".equals(tag)) {
          return new ItemDataBinding(component, view, 18);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_grid_image_item is invalid. Received: "));
      }
      // MultiLayoutBinding takes 12 here.
      case  LAYOUT_CELLSKINLOGIMAGECAROUSEL: {
        if ("layout/cell_skin_log_image_carousel_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 12);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_image_carousel is invalid. Received: "));
      }
      // ComponentDataBinding takes 18 for the image item.
      case  LAYOUT_CELLSKINLOGIMAGEITEM: {
        if ("layout/cell_skin_log_image_item_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 18);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_image_item is invalid. Received: "));
      }
      case  LAYOUT_CELLSKINLOGLISTINFOBANNER: {
        if ("layout/cell_skin_log_list_info_banner_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_list_info_banner is invalid. Received: "));
      }
      // LoadMoreBinding takes 2 for the empty list cell.
      case  LAYOUT_CELLSKINLOGLISTNULL: {
        if ("layout/cell_skin_log_list_null_0".equals(tag)) {
          return new LoadMoreBinding(component, view, 2);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_list_null is invalid. Received: "));
      }
      // ComponentDataBinding takes 19 for the grid title cell and 20 for the vertical title cell
      // that follows.
      case  LAYOUT_CELLSKINLOGTITLEGRID: {
        if ("layout/cell_skin_log_title_grid_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 19);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_title_grid is invalid. Received: "));
      }
      // ComponentDataBinding takes 20 here.
      case  LAYOUT_CELLSKINLOGTITLEVERTICAL: {
        if ("layout/cell_skin_log_title_vertical_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 20);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_skin_log_title_vertical is invalid. Received: "));
      }
      // SolutionTagCellBinding takes 0 here. cell_treatment_tag builds it with 1.
      case  LAYOUT_CELLSOLUTIONTAG: {
        if ("layout/cell_solution_tag_0".equals(tag)) {
          return new SolutionTagCellBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_solution_tag is invalid. Received: "));
      }
      // SpinnerCountryBinding comes from the bindings package, not app.ui.binding.
      case  LAYOUT_CELLSPINNERCOUNTRY: {
        if ("layout/cell_spinner_country_0".equals(tag)) {
          return new SpinnerCountryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_spinner_country is invalid. Received: "));
      }
      // ComponentDataBinding takes 21 for the sticker item.
      case  LAYOUT_CELLSTICKERITEM: {
        if ("layout/cell_sticker_item_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 21);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_sticker_item is invalid. Received: "));
      }
      // The alias system_cash_item arrives here too. ItemBindingImpl with 5 is built only when the
      // tag reads layout/cell_system_cash_0.
      case  LAYOUT_CELLSYSTEMCASH: {
        if ("layout/cell_system_cash_0".equals(tag)) {
          return new ItemBindingImpl(component, view, 5);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_system_cash is invalid. Received: "));
      }
      // The alias system_cash_item_tag arrives here as well. CardItemBinding with 14 follows only
      // for the layout/cell_system_cash_tag_0 tag.
      case  LAYOUT_CELLSYSTEMCASHTAG: {
        if ("layout/cell_system_cash_tag_0".equals(tag)) {
          return new CardItemBinding(component, view, 14);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_system_cash_tag is invalid. Received: "));
      }
      // TermsCellBinding is one of the classes imported from the bindings package.
      case  LAYOUT_CELLTERMS: {
        if ("layout/cell_terms_0".equals(tag)) {
          return new TermsCellBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_terms is invalid. Received: "));
      }
      // ItemDataBinding takes 19 here, the highest of its numbers in this file.
      case  LAYOUT_CELLTERMSCHECK: {
        if ("layout/cell_terms_check_0".equals(tag)) {
          return new ItemDataBinding(component, view, 19);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_terms_check is invalid. Received: "));
      }
      // SolutionTagCellBinding takes 1, pairing with cell_solution_tag's 0.
      case  LAYOUT_CELLTREATMENTTAG: {
        if ("layout/cell_treatment_tag_0".equals(tag)) {
          return new SolutionTagCellBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_treatment_tag is invalid. Received: "));
      }
      // ComponentDataBinding takes 22 for the tag cell.
      case  LAYOUT_CELLTVTAG: {
        if ("layout/cell_tv_tag_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 22);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_tv_tag is invalid. Received: "));
      }
      case  LAYOUT_CELLWRITABLERECEIPTREVIEW: {
        if ("layout/cell_writable_receipt_review_0".equals(tag)) {
          return new LanleVexBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_writable_receipt_review is invalid. Received: "));
      }
      case  LAYOUT_CELLWRITABLEREVIEW: {
        if ("layout/cell_writable_review_0".equals(tag)) {
          return new WritableReviewEventBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for cell_writable_review is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 21 here. The two timeline containers and the vertical
      // container below take 22, 23 and 24.
      case  LAYOUT_CONTAINERHORIZONTALRECYLCLERVIEW: {
        if ("layout/container_horizontal_recylclerview_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 21);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_horizontal_recylclerview is invalid. Received: "));
      }
      case  LAYOUT_CONTAINERREVIEWHEADERSTATERECYCLERVIEW: {
        if ("layout/container_review_headerstate_recyclerview_0".equals(tag)) {
          return new ReviewListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_review_headerstate_recyclerview is invalid. Received: "));
      }
      case  LAYOUT_CONTAINERSEARCHVERTICALRECYLCLERVIEW: {
        if ("layout/container_search_vertical_recylclerview_0".equals(tag)) {
          return new ContainerSearchVerticalRecylclerviewBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_search_vertical_recylclerview is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 22.
      case  LAYOUT_CONTAINERTIMELINEANALYSES: {
        if ("layout/container_timeline_analyses_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 22);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_timeline_analyses is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 23.
      case  LAYOUT_CONTAINERTIMELINEFRAY: {
        if ("layout/container_timeline_fray_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 23);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_timeline_fray is invalid. Received: "));
      }
      // ComponentLayoutBinding takes 24 and closes this method's range at id 250.
      case  LAYOUT_CONTAINERVERTICALRECYLCLERVIEW: {
        if ("layout/container_vertical_recylclerview_0".equals(tag)) {
          return new ComponentLayoutBinding(component, view, 24);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_vertical_recylclerview is invalid. Received: "));
      }
    }
    // This null return is reached only by a direct call with an id outside 201 to 250.
    return null;
  }

  /**
   * Handles ids 251 to 300 from case 5 of getDataBinder. It holds the single case in this file
   * that assembles its binding step by step instead of calling a binding's (component, view)
   * constructor.
   */
  public static ViewDataBinding bindLayoutsIds251To300(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_CONTAINERVERTICALRESERVATIONRECYCLERVIEW: {
        if ("layout/container_vertical_reservation_recyclerview_0".equals(tag)) {
          return new VerticalRecyclerViewReservationStateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_vertical_reservation_recyclerview is invalid. Received: "));
      }
      case  LAYOUT_CONTAINERVERTICALWITHHEADERSTATERECYCLERVIEW: {
        if ("layout/container_vertical_with_headerstate_recyclerview_0".equals(tag)) {
          return new VerticalRecyclerViewWithHeaderStateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_vertical_with_headerstate_recyclerview is invalid. Received: "));
      }
      // ComponentDataBinding takes 23 here. The bottom-sheet filter items in group 7 carry it on
      // to 24 and 25.
      case  LAYOUT_CONTAINERVERTICALWITHLISTSTATERECYCLERVIEW: {
        if ("layout/container_vertical_with_liststate_recyclerview_0".equals(tag)) {
          return new ComponentDataBinding(component, view, 23);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for container_vertical_with_liststate_recyclerview is invalid. Received: "));
      }
      case  LAYOUT_DIALOGAPPUPDATE: {
        if ("layout/dialog_app_update_0".equals(tag)) {
          return new DialogAppUpdateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_app_update is invalid. Received: "));
      }
      case  LAYOUT_DIALOGDISABLEDNETWORK: {
        if ("layout/dialog_disabled_network_0".equals(tag)) {
          // This binding is built inline; the casts check the expected view types.
          Object[] bindings = SimpleFrameBinding.mapBindings(component, view, 3, null, SimpleFrameBinding.viewsWithIds);
          // mapBindings was asked for three slots. Index 0 is cast to ConstraintLayout further
          // down, and indexes 1 and 2 are read here as the image and the text view.
          AppCompatImageView imageView = (AppCompatImageView) bindings[1];
          AppCompatTextView textView = (AppCompatTextView) bindings[2];
          // This constructor takes 0, the root view and the component in that order, unlike the
          // (component, view) form used everywhere else in this file.
          SimpleFrameBinding binding = new SimpleFrameBinding(0, view, component);
          // A value of -1L sets every bit of the dirty mask, so the first binding pass treats
          // every expression as changed.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // setRootTag stores the binding against the root view so the data binding library can
          // find it from that view. It comes after the plain tag of bindings[0] was set to null,
          // the tag having already been read into tag for the check above.
          binding.setRootTag(view);
          // invalidateAll requests a rebind of all expressions, so the views are filled from the
          // binding's variables on the next binding pass.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_disabled_network is invalid. Received: "));
      }
      case  LAYOUT_DIALOGHOMECOUNTRYSETTING: {
        if ("layout/dialog_home_country_setting_0".equals(tag)) {
          return new DialogSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_home_country_setting is invalid. Received: "));
      }
      // FrameBinding takes 0 for the one-button image dialog and 1 for the two-button image dialog
      // in the next case.
      case  LAYOUT_DIALOGIMGONEBTN: {
        if ("layout/dialog_img_one_btn_0".equals(tag)) {
          return new FrameBinding(component, view, 0);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_img_one_btn is invalid. Received: "));
      }
      // FrameBinding takes 1 here.
      case  LAYOUT_DIALOGIMGTWOBTN: {
        if ("layout/dialog_img_two_btn_0".equals(tag)) {
          return new FrameBinding(component, view, 1);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_img_two_btn is invalid. Received: "));
      }
      case  LAYOUT_DIALOGKAKAOLOGIN: {
        if ("layout/dialog_kakao_login_0".equals(tag)) {
          return new LoginOptionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_kakao_login is invalid. Received: "));
      }
      case  LAYOUT_DIALOGLANGUAGESETTING: {
        if ("layout/dialog_language_setting_0".equals(tag)) {
          return new DialogLanguageSettingBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_language_setting is invalid. Received: "));
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new LottieBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_loading is invalid. Received: "));
      }
      case  LAYOUT_DIALOGPERMISSIONINIT: {
        if ("layout/dialog_permission_init_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_permission_init is invalid. Received: "));
      }
      case  LAYOUT_DIALOGTEXTONEBTN: {
        if ("layout/dialog_text_one_btn_0".equals(tag)) {
          return new FrameTextsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_text_one_btn is invalid. Received: "));
      }
      case  LAYOUT_DIALOGTEXTTWOBTN: {
        if ("layout/dialog_text_two_btn_0".equals(tag)) {
          return new ConsultationActionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_text_two_btn is invalid. Received: "));
      }
      case  LAYOUT_DIALOGTITLECONTENTS: {
        if ("layout/dialog_title_contents_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for dialog_title_contents is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTACCOUNTREFUND: {
        if ("layout/fragment_account_refund_0".equals(tag)) {
          return new BankAccountBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_account_refund is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTACCOUNTRESULT: {
        if ("layout/fragment_account_result_0".equals(tag)) {
          return new TitleBarContentBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_account_result is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTAGREEMENTCARD: {
        if ("layout/fragment_agreement_card_0".equals(tag)) {
          return new CardPanelBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_agreement_card is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTANALYSESINPUTAGE: {
        if ("layout/fragment_analyses_input_age_0".equals(tag)) {
          return new TitleBarEditBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_analyses_input_age is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTANALYSESLOADING: {
        if ("layout/fragment_analyses_loading_0".equals(tag)) {
          return new LoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_analyses_loading is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTANALYSESRESULT: {
        if ("layout/fragment_analyses_result_0".equals(tag)) {
          return new BrisaVelBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_analyses_result is invalid. Received: "));
      }
      // AppleWebBinding is imported from the bindings package.
      case  LAYOUT_FRAGMENTAPPLEWEB: {
        if ("layout/fragment_apple_web_0".equals(tag)) {
          return new AppleWebBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_apple_web is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBLOCKLIST: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new FragmentBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_block_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBYE: {
        if ("layout/fragment_bye_0".equals(tag)) {
          return new WithdrawReasonsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_bye is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTBYECERTIFY: {
        if ("layout/fragment_bye_certify_0".equals(tag)) {
          return new PaymentFormBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_bye_certify is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCARDPASSWORD: {
        if ("layout/fragment_card_password_0".equals(tag)) {
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_card_password is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCASHHISTORY: {
        if ("layout/fragment_cash_history_0".equals(tag)) {
          return new FragmentCashHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_cash_history is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCOMMONTERMS: {
        if ("layout/fragment_common_terms_0".equals(tag)) {
          return new FragmentCommonTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_common_terms is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCONSULTATIONLIST: {
        if ("layout/fragment_consultation_list_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_consultation_list is invalid. Received: "));
      }
      // fragment_cards_create also lands here. FilterInputsBinding is built only for the
      // layout/fragment_create_card_0 tag.
      case  LAYOUT_FRAGMENTCREATECARD: {
        if ("layout/fragment_create_card_0".equals(tag)) {
          return new FilterInputsBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_create_card is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERDSBORDER: {
        if ("layout/fragment_developer_ds_border_0".equals(tag)) {
          return new FragmentDeveloperDsBorderBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_border is invalid. Received: "));
      }
      // DeveloperButtonBinding comes from the bindings package.
      case  LAYOUT_FRAGMENTDEVELOPERDSBUTTON: {
        if ("layout/fragment_developer_ds_button_0".equals(tag)) {
          return new DeveloperButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_button is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERDSCOLOR: {
        if ("layout/fragment_developer_ds_color_0".equals(tag)) {
          return new ListSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_color is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERDSETCBUTTON: {
        if ("layout/fragment_developer_ds_etc_button_0".equals(tag)) {
          return new ScrapDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_etc_button is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERDSICON: {
        if ("layout/fragment_developer_ds_icon_0".equals(tag)) {
          return new RecyclerSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_icon is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERDSTYPOGRAPHY: {
        if ("layout/fragment_developer_ds_typography_0".equals(tag)) {
          return new NestedScrollBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_ds_typography is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERHTMLTEXTVIEW: {
        if ("layout/fragment_developer_html_textview_0".equals(tag)) {
          return new ScrollTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_html_textview is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERMODE: {
        if ("layout/fragment_developer_mode_0".equals(tag)) {
          return new TagSearchBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_mode is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDEVELOPERRADARCHART: {
        if ("layout/fragment_developer_radarchart_0".equals(tag)) {
          return new SkinScoreBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_developer_radarchart is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEDITPHOTO: {
        if ("layout/fragment_edit_photo_0".equals(tag)) {
          return new EditorPagerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_edit_photo is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEXPLORELOCATION: {
        if ("layout/fragment_explore_location_0".equals(tag)) {
          return new LocationFragmentCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_explore_location is invalid. Received: "));
      }
      // MultiLayoutBinding takes 13 here. item_bottom_sheet in group 7 takes 14.
      case  LAYOUT_FRAGMENTEXPLORERANKING: {
        if ("layout/fragment_explore_ranking_0".equals(tag)) {
          return new MultiLayoutBinding(component, view, 13);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_explore_ranking is invalid. Received: "));
      }
      // CardItemBinding takes 15 for this fragment's root, the last of its numbers outside group
      // 7.
      case  LAYOUT_FRAGMENTEXPLORETHEME: {
        if ("layout/fragment_explore_theme_0".equals(tag)) {
          return new CardItemBinding(component, view, 15);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_explore_theme is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTEXPLORETHEMEDETAIL: {
        if ("layout/fragment_explore_theme_detail_0".equals(tag)) {
          return new DetailScreenBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_explore_theme_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFACEDETECTOR: {
        if ("layout/fragment_face_detector_0".equals(tag)) {
          return new CameraOverlayBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_face_detector is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFOREIGNUSERINFOUPDATE: {
        if ("layout/fragment_foreign_user_info_update_0".equals(tag)) {
          return new EditProfileBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_foreign_user_info_update is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOMEMUCHORDERALL: {
        if ("layout/fragment_home_much_order_all_0".equals(tag)) {
          return new SwipeRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_home_much_order_all is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOSPITALMAP: {
        if ("layout/fragment_hospital_map_0".equals(tag)) {
          return new ScreenDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_hospital_map is invalid. Received: "));
      }
      // LoadMoreBinding takes 3, the highest of its four numbers.
      case  LAYOUT_FRAGMENTIDENTIFYWITHIAMPORT: {
        if ("layout/fragment_identify_with_iamport_0".equals(tag)) {
          return new LoadMoreBinding(component, view, 3);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_identify_with_iamport is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTINPUTRECOMMENDER: {
        if ("layout/fragment_input_recommender_0".equals(tag)) {
          return new ScreenTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for fragment_input_recommender is invalid. Received: "));
      }
    }
    // This null return is reached only by a direct call with an id outside 251 to 300.
    return null;
  }

  /**
   * Returns the mappers of other modules and libraries, whose layouts this mapper does not know. A
   * merging mapper can consult them for resources that map to 0 here. The list holds eight
   * entries, starting with the data binding library's base adapters mapper.
   */
  @Override
  public final List collectDependencies() {
    // The 4 is only a starting capacity; ArrayList grows as the eight mappers are added.
    ArrayList list = new ArrayList<>(4);
    // Each call builds fresh mapper instances. The list is raw-typed because the overridden method
    // returns a raw List.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.melvotra.sdk.DataBinderMapperImpl());
    list.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    list.add(new io.github.lannelix.antonio.databinding.DataBinderMapperImpl());
    list.add(new app.databinding.DataBinderMapperImpl());
    list.add(new dialog.DataBinderMapperImpl());
    list.add(new app.developer.DeveloperMenuBinderMapper());
    list.add(new hospitalmap.HospitalMapBinderMapper());
    return list;
  }

  /**
   * The app module declares no bindable properties of its own, so the only id is 0, the
   * "_all" id of every data binding BR class; other ids give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any nonzero id, negative ones included, gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, backed by LayoutIdMap.layoutNamesById rather
   * than layoutIdByResource. A result of 0 means unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The looked-up value is cast to Integer, so the map has to hold Integer values for these
    // keys, or the cast throws ClassCastException. A missing key gives null, which becomes 0 on
    // the next line.
    Integer layoutId = (Integer) LayoutIdMap.layoutNamesById.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }
}
