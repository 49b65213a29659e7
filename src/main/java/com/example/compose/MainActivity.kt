/*
 * Sets the activity's Compose content when it is created: a full-size surface inside
 * VendrMobileTheme, painted with the theme's background colour, showing Greeting for "Android".
 */
package com.example.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.example.compose.ui.theme.VendrMobileTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires this superclass call; leaving it out makes the framework throw once
        // creation finishes.
        super.onCreate(savedInstanceState)
        setContent {
            VendrMobileTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    Greeting("Android")
                }
            }
        }
    }
}
