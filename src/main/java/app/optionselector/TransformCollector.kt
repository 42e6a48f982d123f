/*
 * Adapts each upstream value into what the downstream collector expects, and the fixed label given
 * at construction picks the transformation. Each emit runs exactly one branch: mapping branches
 * forward one derived Boolean, String, model or count for every value, while filtering branches
 * forward the value unchanged only when it has a given type or property and otherwise emit
 * nothing. Most branches cast the value to the type they expect, so a value of another type makes
 * emit throw before downstream is reached. Apart from its two constructor values the instance
 * keeps no state, so each emit is independent of earlier ones.
 */
package app.optionselector

import androidx.datastore.preferences.core.Preferences as Params
import app.dialog.AdditionalEvent
import app.dialog.CouponClickLambda
import app.dialog.DefaultMoveAction
import app.dialog.DevMenuClickAction
import app.dialog.ItemEvent
import app.dialog.LoginAction as LoginEvent
import app.dialog.MoveAction
import app.dialog.RootEvent
import app.editor.cells.EditorMode
import app.form.FormState
import app.keys.ParamKeys
import app.list.ItemListController
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.review.Receipt
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.domain.model.ui.point.PointModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import kotlinx.coroutines.flow.FlowCollector
import app.optionselector.salesProductNameMapper as SalesProductNameMapper
import ui.hospital.card.HospitalWithEventsCard as HospitalWithEventsCardModel

class TransformCollector(
    val downstream: FlowCollector<Any?>,
    val label: Int
) :
    FlowCollector<Any?> {
    /**
     * Downstream receives nothing if a cast in the chosen branch fails.
     */
    override suspend fun emit(value: Any?) {
        when(label){
            0 -> {
                value as List<*>
                downstream.emit(
                    value.isNotEmpty()
                )
            }
            1 -> {
                // Reads the stored JSON string and parses it with a new Gson instance on every
                // emit.
                value as Params
                downstream.emit(
                    Gson().fromJson(
                        value.get(ParamKeys.POINT_JSON),
                        PointModel::class.java
                    )
                )
            }
            2 -> {
                value as Params
                // A missing TEXT entry becomes an empty string, so downstream always receives a
                // String.
                downstream.emit(
                    value.get(ParamKeys.TEXT) ?: ""
                )
            }
            3 -> {
                value as Params
                downstream.emit(
                    value.get(ParamKeys.NOTE) ?: ""
                )
            }
            4 -> {
                // The provider is looked up through Constants.Provider.from, and a null lookup
                // result falls back to EMPTY.
                value as SignUpBundleModel
                downstream.emit(
                    Constants.Provider.from(value?.provider) ?: Constants.Provider.EMPTY
                )
            }
            5 -> {
                // The cast is nullable, so a null model and a null or empty countryCode both emit
                // null instead of calling displayCountry().
                value as CountryCodeModel?
                downstream.emit(
                    if (value?.countryCode.isNullOrEmpty()) null else value?.displayCountry()
                )
            }
            6 -> {
                value as SignUpBundleModel
                downstream.emit(
                    Constants.Provider.from(value?.provider) ?: Constants.Provider.EMPTY
                )
            }
            7 -> {
                // only cards whose hospital is managed pass through
                val hospital = (value as HospitalWithEventsCardModel).template.hospital
                // Cards with no hospital, or whose hospital does not manage, are dropped and the
                // flow emits nothing for them.
                if (hospital != null && hospital.manages)
                    downstream.emit(
                        value
                    )
            }
            8 -> {
                // Unlike label 7, this is a type check, so values that are not cards are dropped
                // silently.
                if (value is HospitalWithEventsCardModel)
                    downstream.emit(
                        value
                    )
            }
            9 -> {
                value as List<*>
                downstream.emit(
                    ItemListController().apply {
                        items.addAll(value as List<Nothing>)
                    }
                )
            }
            10 -> {
                value as CountryCodeModel?
                downstream.emit(
                    if (value?.countryCode.isNullOrEmpty()) null else value?.displayCountry()
                )
            }
            11 -> {
                value as String
                downstream.emit(
                    value.isNotEmpty()
                )
            }
            12 -> {
                value as String
                downstream.emit(
                    value.isNotEmpty()
                )
            }
            13 -> {
                // A null country, or one without a phone number, emits an empty string.
                value as PhoneCountry?
                downstream.emit(
                    value?.phoneNum ?: ""
                )
            }
            14 -> {
                // A null pair emits null; otherwise its second component must be a
                // SalesEventTemplate or null.
                downstream.emit(
                    (value as Pair<*,*>?)?.second as SalesEventTemplate?
                )
            }
            15 -> {
                // The image id is fixed at 1 and deletion is hidden, whatever the receipt holds.
                downstream.emit(
                    ImageTemplate(id = 1, url = (value as Receipt.ReceiptRQ).imageUrl, showDelete = false)
                )
            }
            16 -> {
                value as Receipt.ReceiptRQ
                // True only for a non-null price whose text form has fewer than four characters; a
                // price printing as 999 gives true and one printing as 1000 gives false.
                downstream.emit(
                    value.paymentPrice != null && value.paymentPrice.toString().length < 4
                )
            }
            17 -> {
                value as List<*>
                // Names are joined with a bare comma and no spaces, and an empty list gives an
                // empty string.
                downstream.emit(
                    value.joinToString(separator = ",", transform = SalesProductNameMapper)
                )
            }
            18 -> {
                // A null pair emits null; otherwise its first component must be a HospitalTemplate
                // or null.
                downstream.emit(
                    (value as Pair<*,*>?)?.first as HospitalTemplate?
                )
            }
            19 -> {
                // Labels 19 to 26 each let through only events of one type and drop the rest.
                if (value is LoginEvent)
                    downstream.emit(
                        value
                    )
            }
            20 -> {
                if (value is MoveAction)
                    downstream.emit(
                        value
                    )
            }
            21 -> {
                if (value is DefaultMoveAction)
                    downstream.emit(
                        value
                    )
            }
            22 -> {
                if (value is DevMenuClickAction)
                    downstream.emit(
                        value
                    )
            }
            23 -> {
                if (value is CouponClickLambda)
                    downstream.emit(
                        value
                    )
            }
            24 -> {
                if (value is RootEvent)
                    downstream.emit(
                        value
                    )
            }
            25 -> {
                if (value is ItemEvent)
                    downstream.emit(
                        value
                    )
            }
            26 -> {
                if (value is AdditionalEvent)
                    downstream.emit(
                        value
                    )
            }
            27 -> {
                // A null summary or a null count emits 0.
                value as MemberServiceSummaryTemplate?
                downstream.emit(
                    value?.cartProductCount ?: 0
                )
            }
            28 ->{
                value as FormState
                // True only for exactly ten characters, for example "0123456789"; nine or eleven
                // give false.
                downstream.emit((value.phone.length == 10))
            }
            else -> {
                // Any label outside 0 to 28 lands here and expects an EditorMode, emitting true
                // only for NONE.
                downstream.emit((value as EditorMode == EditorMode.NONE))
            }
        }
    }
}
