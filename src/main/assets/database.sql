CREATE TABLE login (id INTEGER PRIMARY KEY, name TEXT NOT NULL, url TEXT NOT NULL);
INSERT INTO login (id, name, url) VALUES
 (1, 'Yahoo Mail', 'https://login.yahoo.com/'),
 (2, 'Gmail', 'https://accounts.google.com/ServiceLogin?service=mail'),
 (3, 'Outlook', 'https://outlook.live.com/owa/'),
 (4, 'AOL Mail', 'https://login.aol.com/'),
 (5, 'iCloud Mail', 'https://www.icloud.com/mail'),
 (6, 'Zoho Mail', 'https://accounts.zoho.com/signin'),
 (7, 'Proton Mail', 'https://account.proton.me/login'),
 (8, 'GMX Mail', 'https://www.gmx.com/'),
 (9, 'Mail.com', 'https://www.mail.com/'),
 (10, 'Yandex Mail', 'https://passport.yandex.com/auth'),
 (11, 'Tuta Mail', 'https://app.tuta.com/'),
 (12, 'Fastmail', 'https://app.fastmail.com/login/');
CREATE TABLE social_media (id INTEGER PRIMARY KEY, name TEXT NOT NULL, url TEXT NOT NULL);
INSERT INTO social_media (id, name, url) VALUES
 (1, 'Facebook', 'https://www.facebook.com/login'),
 (2, 'Instagram', 'https://www.instagram.com/accounts/login/'),
 (3, 'X', 'https://x.com/i/flow/login'),
 (4, 'LinkedIn', 'https://www.linkedin.com/login'),
 (5, 'Pinterest', 'https://www.pinterest.com/login/'),
 (6, 'Reddit', 'https://www.reddit.com/login/'),
 (7, 'TikTok', 'https://www.tiktok.com/login'),
 (8, 'Snapchat', 'https://accounts.snapchat.com/'),
 (9, 'Tumblr', 'https://www.tumblr.com/login'),
 (10, 'YouTube', 'https://www.youtube.com/'),
 (11, 'Quora', 'https://www.quora.com/'),
 (12, 'VK', 'https://vk.com/');
