/*
 * Holds the given HospitalMapRepository as a read-only public property.
 */
package app.usecase

import app.api.HospitalMapRepository

class ProfileRepositoryHolderB(val repository: HospitalMapRepository)
