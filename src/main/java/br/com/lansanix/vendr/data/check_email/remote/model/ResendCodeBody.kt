/*
 * Request body carrying the user name for CheckEmailService.resendCode.
 */
package br.com.lansanix.vendr.data.check_email.remote.model

data class ResendCodeBody(val userName: String)
