package app.livechat.conversation
