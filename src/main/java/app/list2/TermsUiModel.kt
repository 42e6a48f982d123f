/*
 * Describes one terms screen: where to navigate next, which terms are required, and a description
 * resource. The companion holds three presets. Title and button resources are fixed for every
 * instance, so equals skips them even though hashCode and toString include them.
 */
package app.list2

class TermsUiModel(val nextNavigationId:Int?,val requires:List<CheckUiModel>,val descriptionRes:Int){
    /**
     * Null for every instance, so mappers build no optional cells from it.
     */
    val options:List<CheckUiModel>?=null
    override fun toString():String="TermsUiModel(titleRes=2132019231, descriptionRes=$descriptionRes, buttonText=2132017343, nextNavigationId=$nextNavigationId, requires=$requires, options=$options)"
    override fun hashCode():Int=((((2132019231.hashCode()*31+descriptionRes.hashCode())*31+2132017343.hashCode())*31+(nextNavigationId?.hashCode()?:0))*31+requires.hashCode())*31+(options?.hashCode()?:0)
    override fun equals(other:Any?):Boolean{if(this===other)return true;if(other !is TermsUiModel)return false;if(descriptionRes!=other.descriptionRes)return false;if(nextNavigationId!=other.nextNavigationId)return false;if(requires!=other.requires)return false;return(options==other.options)}
    /**
     * The presets differ in next destination, description and required list. The same title
     * resource appears in more than one preset.
     */
    companion object{val NAVER_TERMS=TermsUiModel(2131361907,listOf(CheckUiModel(2132019146,"https://www.naver.com")),2132017401)
        val CARD_TERMS=TermsUiModel(2131361894,listOf<CheckUiModel>(CheckUiModel(2132019140,"https://www.nicepay.co.kr/cs/terms/policy1.do"),CheckUiModel(2132019139,"/policy/creditCollectAgreement"),CheckUiModel(2132019146,"/policy/creditOfferAgreement"),CheckUiModel(2132019151,"/policy/cardsCreditAgreement")),2132018200)
        val ACCOUNT_TERMS=TermsUiModel(2131361880,listOf<CheckUiModel>(CheckUiModel(2132019146,"/policy/refundAccountTerms"),CheckUiModel(2132019151,"/policy/cardsCreditAgreement")),2132017445)}
}
