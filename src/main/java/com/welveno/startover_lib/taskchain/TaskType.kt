/*
 * Names the start-up chain's steps: three interstitials, the privacy step and one custom step.
 */
package com.welveno.startover_lib.taskchain

/**
 * The tasks of the start-up chain.
 */
enum class TaskType {
    INTERSTITIAL_1, INTERSTITIAL_2, INTERSTITIAL_3, PRIVACY, CUSTOM_1
}
