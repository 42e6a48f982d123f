/*
 * Holds one term's title resource and url plus a mutable checked flag. Equality and hashing ignore
 * checked, so toggling a term never changes its identity.
 */
package app.list2

import kotlinx.coroutines.flow.MutableStateFlow

class CheckUiModel(val title:Int,val url:String){
    val checked=MutableStateFlow(false)
    override fun toString():String="CheckUiModel(title=$title, url=$url)"
    override fun hashCode():Int=((title.hashCode())*31+url.hashCode())
    override fun equals(other:Any?):Boolean{if(this===other)return true;if(other !is CheckUiModel)return false;if(title!=other.title)return false;return(url==other.url)}
}
