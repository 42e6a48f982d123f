package app.list2

/**
 * The terms screen's type, handed over as EXTRA_TERMS_TYPE (TermsViewModel, the debug menu) and
 * mapped to the [TermsUiModel] it shows (ToolTypeMapper case 5 reads [model]).
 */
enum class ModelWrapper(val model: TermsUiModel) {
    /** The debug menu's (and TermsViewModel's default) entry; which terms it holds: no evidence beyond DebugMenuActionHandler. */
    BrisaVel(TermsUiModel.NAVER_TERMS),
    CARD(TermsUiModel.CARD_TERMS),
    ACCOUNT(TermsUiModel.ACCOUNT_TERMS);

    /** The same terms model, as TermsViewModel's initial value reads it. */
    val key: TermsUiModel get() = model
}
