/*
 * Wraps one CheckUiModel as a bindable list cell with fixed layout and variable ids, marks whether
 * the term is optional, and carries the check and detail callbacks.
 */
package app.list2

import binding.BindableItem

class TermsCell(val uiModel: CheckUiModel,val isOptional:Boolean,val onCheckedChanged:(CheckUiModel)->Unit,val onClickDetail:(CheckUiModel)->Unit):BindableItem {
    override fun layoutId(): Int=2131558880
    override fun bindingVariableId(): Int?=53
    override fun getModelId(): Long? = null
    override fun toString():String="TermsCell(uiModel=$uiModel, isOptional=$isOptional, onCheckedChanged=$onCheckedChanged, onClickDetail=$onClickDetail)"
    override fun hashCode():Int=((uiModel.hashCode()*31+isOptional.hashCode())*31+onCheckedChanged.hashCode())*31+onClickDetail.hashCode()
    /**
     * Equality also covers both callbacks, so cells match only when their callbacks compare equal
     * as well.
     */
    override fun equals(other:Any?):Boolean{if(this===other)return true;if(other !is TermsCell)return false;if(uiModel!=other.uiModel)return false;if(isOptional!=other.isOptional)return false;if(onCheckedChanged!=other.onCheckedChanged)return false;return(onClickDetail==other.onClickDetail)}
    override fun requireExecutePendingBindings():Boolean=false
}
