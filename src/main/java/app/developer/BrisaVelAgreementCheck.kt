/*
 * Requests the FACE_ANALYSIS agreement through the view model's terms repository and shows a
 * snackbar only when the request succeeds.
 */
package app.developer

import jalvitro.mobile.domain.model.network.terms.AgreementTermsType

suspend fun BrisaVelAgreementCheck(viewModel: DeveloperMenuViewModel){
             val result = viewModel.termsRepository.getAgreement(AgreementTermsType.FACE_ANALYSIS)
             if (result.isSuccess) viewModel.showSnackbarMessage("피부 분석 약관이 해제 되었슴뚱!")
        }
