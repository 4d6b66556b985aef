/*
 * Wraps a list of Bank entries, and the banks reference can be reassigned.
 */
package com.norvavik.amedigital.model.response

import com.norvavik.amedigital.model.bank.Bank

data class BankListResponse(var banks: List<Bank>)
