/*
 * Lets the user pick interests in three categories: skin, trouble and place. Construction launches
 * InterestLoadTask. The two fetch functions fill the "my" lists, which hold the user's registered
 * interests, and the full lists, which hold every choice. An entry in a full list is marked
 * selected when its id appears in the matching my list. So the my lists must be filled before
 * fetchInterestingProperties runs for selections to carry over. itemAdapter shows the three full
 * lists as sections, two MediatorLiveData recompute through InterestSelectionObserver, toggleItem
 * rewrites the place list, and selectedRequest turns the current selections into a request.
 */
package jalvitro.mobile.ui.screen.interest

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.my.InterestContentModel
import jalvitro.mobile.domain.model.my.Interesting
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import interestsection.InterestSection
import interestui.InterestLoadTask
import interestui.InterestSelectionObserver
import kotlinx.coroutines.launch
import livedata.CalendarSelectionHelper
import livedata.MediatorHelper
import repository.InterestRepositoryImpl
import resource.ResourceManager
import section.BalloonHolder
import usecase.GetMyInterestsUseCase
import usecase.InterestingUseCase
import usecase.RequestInterestingUseCase

class InterestViewModel(
    appContext: Context,
    val interestingUseCase: InterestingUseCase,
    val myInterestingUseCase: GetMyInterestsUseCase,
    val requestInterestingUseCase: RequestInterestingUseCase,
    val resourceManager: ResourceManager,
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(showRightButton = false, title = resourceManager.getString(2132017892))
    }
    val subtitleText = resourceManager.getString(R.string.hint_salt_choose_interest)

    val selectionRelay = CalendarSelectionHelper<InterestContentModel?>()

    // 내가 등록한 관심 목록
    val mySkins = MutableLiveData<List<InterestContentModel>?>(emptyList())
    /**
     * Like mySkins, this starts as an empty list rather than null, so buildInterestContents marks
     * nothing selected until fetchMyInterestings fills it.
     */
    val myTroubles = MutableLiveData<List<InterestContentModel>?>(emptyList())
    val myPlaces = MutableLiveData<List<InterestContentModel>?>(emptyList())

    // 전체 관심 항목 목록
    val skinContents = MutableLiveData<List<InterestContentModel>?>(emptyList())
    val troubleContents = MutableLiveData<List<InterestContentModel>?>(emptyList())
    val placeContents = MutableLiveData<List<InterestContentModel>?>(emptyList())

    val selectAll = MutableLiveData(true)
    /**
     * Besides the three full lists, this is a source of selectionCountState, so setting it forces
     * a recount.
     */
    val selectState = MutableLiveData(0)
    val selectedState = MutableLiveData(true)
    val message = MutableLiveData(resourceManager.getString(R.string.hint_salt_interest_aria))

    init {
        // Initializers and init blocks run in declaration order, so this launch happens before
        // itemAdapter, selectionCountState and selectionDetailState are assigned.
        viewModelScope.launch(block = InterestLoadTask(this, null))
    }

    val itemAdapter: BalloonHolder = BalloonHolder().apply {
        // The sections are added in the order skin, trouble, place with indexes 0, 1 and 2. Only
        // the skin section receives true as its first argument.
        sections.add(InterestSection(true, skinContents, this@InterestViewModel, 0))
        sections.add(InterestSection(false, troubleContents, this@InterestViewModel, 1))
        sections.add(InterestSection(false, placeContents, this@InterestViewModel, 2))
    }

    /**
     * This recomputes when any of the three full lists or selectState changes, using observer
     * variant 0.
     */
    val selectionCountState = MediatorLiveData<Int>().apply {
        MediatorHelper.addSources(
            this,
            arrayOf<LiveData<*>>(placeContents, troubleContents, skinContents, selectState),
            InterestSelectionObserver(this@InterestViewModel, 0)
        )
    }

    /**
     * Unlike the count, this also depends on all three my lists, using observer variant 1.
     */
    val selectionDetailState = MediatorLiveData<String>().apply {
        MediatorHelper.addSources(
            this,
            arrayOf<LiveData<*>>(placeContents, troubleContents, skinContents, myPlaces, myTroubles, mySkins),
            InterestSelectionObserver(this@InterestViewModel, 1)
        )
    }

    private suspend fun fetchInterestingProperties() {
        // This requires the use case's repository to be an InterestRepositoryImpl, or the cast
        // throws. The service call sits outside the try, so its exceptions propagate to the
        // caller.
        val response = (interestingUseCase.repository as InterestRepositoryImpl).service.getInterestingProperties()
        // 실패 응답이면 에러 본문을 파싱하고, 파싱 중 예외는 무시
        val rs = try {
            // Only HTTP 200 uses the parsed body. Any other code parses errorBody as JSON into the
            // same Interesting.RS type, and yields null when there is no error body.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Interesting.RS::class.java) }
            }
        } catch (e: Exception) {
            // Any parse exception yields null, which leaves all three full lists unchanged.
            null
        }
        if (rs != null && rs.isSuccess) {
            // Selection is derived from mySkins at this moment, so running this before
            // fetchMyInterestings marks no skin as selected.
            skinContents.value = buildInterestContents(
                rs.payload.skinProperties,
                mySkins.value,
                InterestContentModel.InterestType.SKIN
            )
            troubleContents.value = buildInterestContents(
                rs.payload.troubleProperties,
                myTroubles.value,
                InterestContentModel.InterestType.TROUBLE
            )
            placeContents.value = buildInterestContents(
                rs.payload.placeProperties,
                myPlaces.value,
                InterestContentModel.InterestType.PLACE
            )
        }
    }

    private suspend fun fetchMyInterestings() {
        // The lists are assigned only inside onSuccess, so a failed call keeps the previous my
        // lists.
        myInterestingUseCase.execute().onSuccess { response ->
            mySkins.value = toContentModels(response.payload.skins)
            myTroubles.value = toContentModels(response.payload.troubles)
            // Places are rebuilt from id, type and name into a new CodeTemplate instead of going
            // through toContentModels.
            myPlaces.value = response.payload.places.map { place ->
                InterestContentModel(
                    place.id,
                    CodeTemplate(place.id, place.type, place.name),
                    true,
                    emptyList()
                )
            }
        }
    }

    /**
     * 목록에서 선택된 항목 수
     */
    private fun countSelected(list: List<InterestContentModel>): Int = list.count { it.isSelect.value }

    /**
     * 선택된 항목들의 코드 목록을 정렬해 추출 (API 전송용)
     */
    private fun List<InterestContentModel>.selectedCodes(): List<String> =
        filter { it.isSelect.value }
            .map { it.name.code }
            .sortedWith(naturalOrder())

    /**
     * API 응답 데이터(CodeTemplate)를 UI 모델(InterestContentModel)로 변환
     * 기존 목록에 같은 id가 있으면 선택 상태로 표시
     */
    private fun buildInterestContents(
        properties: List<CodeTemplate>?,
        existingList: List<InterestContentModel>?,
        interestType: InterestContentModel.InterestType,
    ): List<InterestContentModel> {
        // For example, if existingList has ids 3 and 7 and properties yield 3, 5 and 7, then 3 and
        // 7 come out selected and 5 does not. A null existingList selects nothing, and every
        // result takes interestType.
        return DataModelMapper.convertInterestProperties(properties)
            .map { template ->
                var selected = false
                val existingSelectedItem =
                    existingList?.firstOrNull { it.id == template.id }
                if (existingSelectedItem != null && template.id == existingSelectedItem.id) {
                    selected = true
                }
                template.copy(
                    isSelect = selected,
                    type = interestType
                )
            }
    }

    /**
     * CodeTemplate 리스트를 InterestContentModel 리스트로 변환
     */
    private fun toContentModels(properties: List<CodeTemplate>) =
        properties.map { template ->
            InterestContentModel(
                template.id,
                template,
                true,
                emptyList()
            )
        }

    /**
     * 같은 id의 항목은 선택 상태를 반전하고, 다른 항목은 그대로 복사
     */
    private fun toggleSelection(
        toggledItem: InterestContentModel,
        item: InterestContentModel,
    ): InterestContentModel {
        // The flipped value is read from toggledItem, not item. If toggled id 4 is selected, the
        // entry with id 4 comes out deselected, and every other entry is copied unchanged.
        return if (item.id == toggledItem.id) {
            item.copy(isSelect = !toggledItem.isSelect.value)
        } else {
            item.copy()
        }
    }

    /**
     * 항목의 하위 속성에 토글된 항목이 있으면 선택 해제, 없으면 선택 토글
     */
    private fun clearSelectionFor(
        toggledItem: InterestContentModel,
        item: InterestContentModel,
    ): InterestContentModel {
        // For example, if item has sub-properties A and B and toggledItem is A, item is
        // deselected. Otherwise toggleSelection flips it only when its own id matches.
        return if (item.properties?.firstOrNull {
                it.id == toggledItem.id
            } != null
        ) {
            item.copy(isSelect = false)
        } else {
            toggleSelection(toggledItem, item)
        }
    }

    /**
     * 선택된 데이터로 요청 객체 생성
     */
    fun selectedRequest(): Interesting.RQ {
        // A null list gives null in the request. A non-null list gives its selected codes in
        // natural string order, or an empty list if nothing is selected.
        val selectedPlaces = placeContents.value?.selectedCodes()
        val selectedSkins = skinContents.value?.selectedCodes()
        val selectedTroubles = troubleContents.value?.selectedCodes()

        return Interesting.RQ(
            selectedPlaces,
            selectedSkins,
            selectedTroubles
        )
    }

    /**
     * 장소 목록에서 아이템 클릭 시 선택 토글 처리
     */
    fun toggleItem(item: InterestContentModel) {
        // For example, clicking an unselected entry P with properties A and B deselects A and B. P
        // itself goes through clearSelectionFor and flips to selected, and other entries are
        // copied. Clicking an entry without properties deselects any entry listing it, and flips
        // the entry itself.
        val items = placeContents.value?.map {
            val properties = item.properties
            if (!properties.isNullOrEmpty()) {
                if (item.isSelect.value) {
                    toggleSelection(item, it)
                } else {
                    if (item.properties?.firstOrNull { property ->
                            it.id == property.id
                        } != null) {
                        it.copy(isSelect = false)
                    } else {
                        clearSelectionFor(item, it)
                    }
                }
            } else {
                clearSelectionFor(item, it)
            }
        }
        // Only the place list is rewritten, and a null placeContents stays null. The assignment
        // notifies both mediators.
        placeContents.value = items
    }
}
