/*
 * Builds a complete analysis screen model from hard-coded sample values, so the screen can be
 * shown without live data. Smaller static lists of product image URLs, category tags, guideline
 * strings, events and skin conditions are created first. screenSample then wraps several of them
 * in common, header, result and recommendation sections. Java runs these static initializers top
 * to bottom on first use of the class, so each list must stay declared above whatever reads it.
 * Event images are picked at random during that initialization, so they can vary between runs but
 * stay fixed afterwards.
 */
package app.analyses;

import app.flow.FlowFactory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.collections.ListFactory;

import kotlin.random.Random;

import jalvitro.mobile.domain.attribution.ImpressionProperty;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.template.LocationTemplate;
import jalvitro.mobile.domain.model.template.SalesProductDiscountType;
import jalvitro.mobile.domain.model.template.TagTemplate;
import jalvitro.mobile.domain.model.template.TextIconTemplate;
import jalvitro.mobile.domain.model.template.TextTemplate;
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisResultUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.CommonUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.HeaderUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionType;
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel;

import java.util.List;

import kotlin.Pair;

/**
 * Declared abstract and holding only static fields, it is used through its constants, and nothing
 * here needs an instance.
 */
public abstract class AnalysisPreviewData {

    /**
     * Pool of five product image URLs that the events list draws from. It must be initialized
     * before events, because each event calls CollectionsKt.random on it. Moved below events, that
     * call would receive null and fail during class initialization. CollectionsKt.random throws on
     * an empty list, so the pool needs at least one entry.
     */
    public static final List<String> productImageUrls = ListFactory.asList(
            "https://assets.example/upfiles/images/product/2276548416.jpg",
            "https://assets.example/upfiles/images/product/2126744560.jpg",
            "https://assets.example/upfiles/images/product/3358408763.jpg",
            "https://assets.example/upfiles/images/product/2804276848.jpg",
            "https://assets.example/upfiles/images/product/3151056462.jpg");

    /**
     * Four category tags passed to the result section of screenSample. Each TextIconTemplate
     * carries an id, a hashtag label, a Korean description and an icon image. The ids are not in
     * list order (2, 1, 6, 742), so code that sorts by id sees a different sequence than the list.
     * The last tag, id 742, repeats the third tag's description and image URL and differs only in
     * id and label.
     */
    public static final List<TextIconTemplate> categoryTags = ListFactory.asList(
            new TextIconTemplate(
                    2L, "#필링", "피부 속 노폐물과 불필요한 각질을 벗겨내 촉촉하고 맨들맨들한 피부로 만들어 주는 시술들이에요.", new ImageTemplate(
                    1L, "https://assets.example/upfiles/images/treatment/TAG053_v1.webp", true, false)),
            new TextIconTemplate(
                    1L, "#피지관리", "과도한 피지 분비는 여드름을 유발해요! 피지를 직접적으로 제거하거나 유분을 조절하여 번들거리는 피부를 개선해 보세요.",
                    new ImageTemplate(
                            1L, "https://assets.example/upfiles/images/treatment/TAG049_v1.webp", true, false)),
            new TextIconTemplate(
                    6L, "#염증진정관리", "여드름으로 인해 아프고 붉게 올라온 염증을 덧나지 않도록 가라앉히거나 진정시키는 시술들이에요.",
                    new ImageTemplate(
                            1L, "https://assets.example/upfiles/images/treatment/TAG081_v1.webp", true, false)),
            new TextIconTemplate(
                    742L, "#테스트", "여드름으로 인해 아프고 붉게 올라온 염증을 덧나지 않도록 가라앉히거나 진정시키는 시술들이에요.",
                    new ImageTemplate(
                            1L, "https://assets.example/upfiles/images/treatment/TAG081_v1.webp", true, false))
    );

    /**
     * Five guideline strings, each a Korean label, a space, then its value, for example "회복시간 약
     * 1~2일". Values can themselves contain spaces and a slash, as in "권장주기 4주 간격 / 3회". Splitting
     * on every space would therefore break them apart; only the first space separates label from
     * value.
     */
    public static final List<String> guidelines = ListFactory.asList(
            "시술시간 40~ 60분",
            "마취여부 마취없음",
            "회복시간 약 1~2일",
            "시술효과 1~2주 후",
            "권장주기 4주 간격 / 3회"
    );

    /**
     * Three sample events for the recommendations section. Each image URL is drawn with
     * CollectionsKt.random using Random.Default once, at class initialization, so two or all three
     * events can end up with the same URL. The first uses the COUPON discount type and the others
     * use UNDEFINED_DISCOUNT. Event 103 copies event 102's numbers, rating, text and reference
     * string "ref_1002". Apart from the random image, it differs only in id, title, two name
     * strings and passing false instead of true to FlowFactory.create. Any lookup by those shared
     * numbers or that reference therefore matches both events.
     */
    public static final List<EventContentModel> events = ListFactory.asList(
            new EventContentModel(
                    101L,
                    "색소치료 이벤트",
                    "Good Health Hospital",
                    "City Square",
                    new LocationTemplate("Seoul", "South Korea"),
                    new ImageTemplate(1L, CollectionsKt.random(productImageUrls, Random.Default), true, false),
                    SalesProductDiscountType.COUPON,
                    50000,
                    150000,
                    4.5F,
                    "Highly recommended!",
                    1001L,
                    2001L,
                    120,
                    300,
                    5001L,
                    null,
                    null,
                    null,
                    FlowFactory.create(false),
                    false,
                    true,
                    new ImpressionProperty(),
                    EmptyList.INSTANCE,
                    new BadgeVisible(true, true, true),
                    "ref_1001"
            ),
            new EventContentModel(
                    102L,
                    "토닝 이벤트",
                    "Health Plus Clinic",
                    "Downtown",
                    new LocationTemplate("Busan", "South Korea"),
                    new ImageTemplate(1L, CollectionsKt.random(productImageUrls, Random.Default), true, false),
                    SalesProductDiscountType.UNDEFINED_DISCOUNT,
                    30000,
                    100000,
                    4.2F,
                    "Good experience overall.",
                    1002L,
                    2002L,
                    98,
                    150,
                    5002L,
                    null,
                    null,
                    null,
                    FlowFactory.create(true),
                    false,
                    true,
                    new ImpressionProperty(),
                    EmptyList.INSTANCE,
                    new BadgeVisible(true, true, true),
                    "ref_1002"
            ),

            new EventContentModel(
                    103L,
                    "테스트 이벤트",
                    "Health Plus Clinic1",
                    "Downtow2n",
                    new LocationTemplate("Busan", "South Korea"),
                    new ImageTemplate(1L, CollectionsKt.random(productImageUrls, Random.Default), true, false),
                    SalesProductDiscountType.UNDEFINED_DISCOUNT,
                    30000,
                    100000,
                    4.2F,
                    "Good experience overall.",
                    1002L,
                    2002L,
                    98,
                    150,
                    5002L,
                    null,
                    null,
                    null,
                    FlowFactory.create(false),
                    false,
                    true,
                    new ImpressionProperty(),
                    EmptyList.INSTANCE,
                    new BadgeVisible(true, true, true),
                    "ref_1002"
            )
    );

    /**
     * Six skin condition entries, one per SkinConditionType: texture, freckles, pores, tone,
     * wrinkles and elasticity. Each pairs a fixed int, a small int ranging from 2 to 9 here, a
     * Korean description and the type. The list keeps the order written here rather than sorting
     * by the small int, so pores, with 9, sits third. The elasticity text embeds a newline escape,
     * so it spans two lines wherever line breaks are honored.
     */
    public static final List<SkinConditionUiModel> skinConditions = ListFactory.asList(
            new SkinConditionUiModel(
                    2132018975,
                    6,
                    "피부결은 사진에서 볼 때, 비교적 고른 편이지만 모공이 눈에 띄는 곳이 있습니다. 코 주변과 턱 부위에 모공이 크게 보이는데 이는 피지 분비가 많거나 여드름 후유증일 가능성이 있습니다.",
                    SkinConditionType.SKIN_TEXTURE
            ),
            new SkinConditionUiModel(
                    2132018973,
                    2,
                    "이마, 볼, 코 주변에 색소 침착이 분포되어 있습니다. 색소 침착은 주로 자외선에 의한 손상으로 발생할 수 있으며, 자외선 차단제의 꾸준한 사용이 필요합니다.",
                    SkinConditionType.FRECKLES
            ),
            new SkinConditionUiModel(
                    2132018974,
                    9,
                    "코 주변과 턱 부위의 모공이 확장된 모습이 관찰됩니다. 이는 피지 분비 과다로 인해 발생할 수 있으며, 각질 관리와 피비조절이 필요합니다.",
                    SkinConditionType.PORES
            ),
            new SkinConditionUiModel(
                    2132018976,
                    5,
                    "전반적인 피부톤은 균일하지 않으며, 이마와 볼에 색소 침착으로 인한 어두운 반점이 다수 관찰됩니다. 이는 기미나 주근깨일 가능성이 높습니다.",
                    SkinConditionType.SKIN_TONE
            ),
            new SkinConditionUiModel(
                    2132018977,
                    5,
                    "사진 상으로는 눈 주위나 입 주변에 명확한 주름은 나타나지 않습니다. 이는 비교적 젊거나 주름 관리가 잘 되고 있는 상태일 수 있습니다.",
                    SkinConditionType.WRINKLES
            ),
            new SkinConditionUiModel(
                    2132018972,
                    2,
                    "피부의 탄력 역시 사진으로는 직접적인 측정이 어렵지만,\n눈썹 사이와 볼 부위에 처짐 현상이 없다는 점에서 피부의 탄력이 유지되고 있는 것으로 보입니다.",
                    SkinConditionType.ELASTICITY
            )
    );

    /**
     * The full sample screen model. It combines four parts. A CommonUiModel holds ids, a path
     * string, a token, two ints, a date-time string, an AI doctor block with two note lines and an
     * image, and a false flag. A HeaderUiModel splits its title into four string pieces. An
     * AnalysisResultUiModel holds summary text, the int 85, skinConditions, categoryTags and three
     * label strings. A RecommendationsUiModel holds two numbered TagTemplate pairs, two
     * TextTemplate entries, events and two sentence strings. Because it reads skinConditions,
     * categoryTags and events, it must stay declared after them.
     */
    public static final AnalysisScreenUiModel screenSample =
            new AnalysisScreenUiModel(new CommonUiModel(
                    0L,
                    "/path/to/file",
                    12345L,
                    "dummy-token",
                    25,
                    22,
                    "2024-11-15T12:34:56",
                    new AiDoctorUiModel(
                            101L,
                            "Dr. SkinCare",
                            ListFactory.asList(
                                    "Your skin shows good hydration levels.",
                                    "Minor dryness detected around the cheeks."
                            ),
                            new ImageTemplate(1L, "https://assets.example/upfiles/images/asset/doctor_sample.png", true, false)
                    ),
                    false
            ),
                    new HeaderUiModel(
                            null,
                    ListFactory.asList("Dr. 셀리가", "진단한", "당신의", "얼굴 나이는?"),
                    "Your personalized analysis results are ready.",
                            "header-token"
            ),
                            new AnalysisResultUiModel(
                    "Your skin health score is above average!",
                    85,
                                    skinConditions,
                                    categoryTags,
                    ListFactory.asList(
                                            "Condition",
                            "Severity",
                            "Recommendation"
                    )
                    ),
                    new RecommendationsUiModel(
                    "Recommended Products",
                    "Products tailored for your skin's needs.",
                    ListFactory.asList(
                            new Pair<>(1, new TagTemplate(1L, "Hydration Boosters", "Products to enhance skin hydration.")),
                            new Pair<>(2, new TagTemplate(2L, "Sunscreen", "Protective sunscreen products."))
                    ),
                    ListFactory.asList(
                            new TextTemplate(
                                    1L,
                                    "Drink More Water",
                                    "Stay hydrated by drinking at least 2L of water daily.",
                                    new ImageTemplate(1L, "https://assets.example/upfiles/images/treatment/TAG081_v1.webp", true, false)
                            ),
                            new TextTemplate(
                                    2L,
                                    "Apply SPF Daily",
                                    "Use SPF 30+ sunscreen every morning.",
                                    new ImageTemplate(1L, "https://assets.example/upfiles/images/treatment/TAG081_v1.webp", true, false)
                            )
                    ),
                            45300,
                            events,
                    ListFactory.asList(
                            "The hydration products really helped my skin!",
                            "Love the sunscreen suggestion, very effective."
                    ),
                            // the treatment id's default value
                            0L
                    )
            );
}
